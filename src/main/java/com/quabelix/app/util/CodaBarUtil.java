/*
 * Generates, stores, loads and deletes a single Codabar barcode image in the app's internal files
 * directory. writeCodaBarInternal sizes the bitmap by window-width bucket, renders it with ZXing's
 * CodaBarWriter through createCodaBarByZxing and saves it as a PNG. readCodaBarInternal returns
 * the saved image, or a bundled default image when none exists. existsCodaBar and
 * deleteCodaBarBarcode work on the same fixed file, and each write replaces the previous one.
 */
package com.quabelix.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;
import com.quabelix.app.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * CodaBar規格のバーコード作成
 */
public class CodaBarUtil {
    /**
     * This file name is separate from BarcodeUtility's, so an EAN-13 image and a Codabar image can
     * be stored side by side.
     */
    private static final String BARCODE_NAME    = "yaoko_barcode_codabar";
    private static final String FILE_FORMAT     = ".png";
    private static final String BARCODE_FILE    = BARCODE_NAME + FILE_FORMAT;
    private Context context;
    private Activity activity;
    /**
     * Uses the same width buckets as the EAN-13 helper, but with larger images: bucket 720 gives
     * 680 by 140, and bucket 1440 gives 1050 by 170.
     */
    private HashMap<Integer,Integer> barcodeWidth;
    private HashMap<Integer,Integer> barcodeHeight;

    public CodaBarUtil( Activity activity){
        this.activity   =   activity;
        this.context    =   activity.getApplicationContext();
        barcodeWidth    =   new HashMap<Integer,Integer>(){
            {
                put(480 ,320);
                put(720 ,680);
                put(1080,850);
                put(1440,1050);
            }
        };
        barcodeHeight   =   new HashMap<Integer,Integer>(){
            {
                put(480 ,120);
                put(720 ,140);
                put(1080,160);
                put(1440,170);
            }
        };
    }

    public boolean  existsCodaBar(){
        File    file    =   new File(context.getFilesDir(),BARCODE_FILE);
        return file.exists();
    }

    /**
     * Starts from a bundled default image, which is returned unchanged when no saved file exists.
     */
    public Bitmap   readCodaBarInternal(){
        Bitmap  bitmap  =   BitmapFactory.decodeResource(context.getResources(), R.drawable.purika_barcode);
        try(InputStream bis =   new BufferedInputStream(context.openFileInput(BARCODE_FILE))){
            bitmap  =   BitmapFactory.decodeStream(bis);

        }catch (FileNotFoundException e){
            // 保存済みのバーコードがなければ既定の画像のまま
        }catch(IOException e){
            e.printStackTrace();
        }
        return bitmap;
    }

    public void writeCodaBarInternal(String code ){
        try{
            int displayWidth    =  new DisplaySize(activity).getWindowWidth();
            // Bucket choice: under 720 maps to 480, 720 to 1079 maps to 720, 1080 to 1439 maps to
            // 1080, and 1440 or more maps to 1440. A 1200-pixel window thus yields an 850 by 160
            // barcode.
            int key    =   1440 ;
            if(displayWidth < 480 || (displayWidth >= 480 && displayWidth < 720)){
                key  =   480 ;
            }else if(displayWidth >= 720 && displayWidth < 1080){
                key  =   720 ;
            }else if(displayWidth >= 1080 && displayWidth < 1440){
                key  =   1080 ;
            }
            Bitmap  bitmap  =  createCodaBarByZxing(code,barcodeWidth.get(key),barcodeHeight.get(key));

            // Each call replaces the saved Codabar image. Errors are caught and printed, and the
            // method returns void either way, so callers learn nothing of the outcome from the
            // call itself.
            FileOutputStream fos    =   new FileOutputStream(new File(context.getFilesDir(),BARCODE_FILE));
            bitmap.compress(Bitmap.CompressFormat.PNG,100,fos);
            fos.close();

        }catch(FileNotFoundException e1){
            e1.printStackTrace();
        }catch(IOException e2){
            e2.printStackTrace();
        }catch(WriterException e3){
            e3.printStackTrace();
        }
    }

    public boolean deleteCodaBarBarcode(){
        File    file    =   new File(context.getFilesDir(),BARCODE_FILE);
        return  file.delete();
    }

    /**
     * If encode throws WriterException, writeCodaBarInternal catches it and writes no file.
     */
    public Bitmap   createCodaBarByZxing(String contents,int width,int height) throws WriterException{

        BarcodeFormat   format = BarcodeFormat.CODABAR;
        BitMatrix   bitMatrix  = new CodaBarWriter().encode(contents,format,width,height);
        Bitmap  bitmap  =   Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.argb(255,255 ,255,255));
        // Copies the matrix module by module into opaque black or white pixels.
        for( int i = 0; i < bitMatrix.getWidth(); i++){
            for( int j = 0; j < bitMatrix.getHeight(); j++){
                if(bitMatrix.get(i,j)){
                    bitmap.setPixel( i ,j, Color.argb(255,0 ,0,0  ));
                }else{
                    bitmap.setPixel( i ,j, Color.argb(255,255  ,255 ,255  ));
                }
            }
        }
        return bitmap;
    }
}
