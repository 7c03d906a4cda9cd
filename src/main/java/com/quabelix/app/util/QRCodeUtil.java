/*
 * Renders a string as a QR code bitmap sized for the screen width, saves it as a PNG in the app's
 * internal files directory, and reads it back later with a bundled drawable as the fallback.
 * writeQRCodeInternal picks a width bucket, looks up the pixel size in the two maps, encodes the
 * string and overwrites the file. existsRQCode, readQRCodeInternal and deleteQRCode all address
 * that same file name.
 */
package com.quabelix.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quabelix.app.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class QRCodeUtil {

  private static final int BARCODE_HEIGHT        = 150;
  private static final String BARCODE_NAME       = "yaoko_qrcode";
  private static final String FILE_FORMAT        = ".png";
  private static final String BARCODE_FILE       = BARCODE_NAME + FILE_FORMAT;

  private Activity activity;
  private Context context;

  private HashMap<Integer, Integer> barcodeWidth;
  private HashMap<Integer, Integer> barcodeHeight;

  public QRCodeUtil(Activity activity) {
    this.activity = activity;
    this.context = activity.getApplicationContext();
    // Keys are the screen-width buckets chosen in writeQRCodeInternal and values are pixel sizes.
    // Both maps hold the same numbers, so the image is square.
    this.barcodeWidth = new HashMap<Integer, Integer>() {
      {
        put(480, 180);
        put(720, 250);
        put(1080, 500);
        put(1440, 600);
      }
    };
    this.barcodeHeight = new HashMap<Integer, Integer>() {
      {
        put(480, 180);
        put(720, 250);
        put(1080, 500);
        put(1440, 600);
      }
    };
  }

  public boolean existsRQCode(){
    File stored_file = new File(context.getFilesDir(), BARCODE_FILE);
    return stored_file.exists();
  }

  public Bitmap readQRCodeInternal(){
    // Decoded first, so a missing file still returns the bundled image.
    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.purika_qrcode);

    try (BufferedInputStream bis = new BufferedInputStream(context.openFileInput(BARCODE_FILE))) {
      bmp = BitmapFactory.decodeStream(bis);
    } catch (FileNotFoundException e) {
      // プリカQRコードの画像ファイルが読み込めない場合、既定の画像で処理継続
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bmp;
  }


  public void writeQRCodeInternal(String barcode){
    try {
      DisplaySize displaySize = new DisplaySize(activity);

      int screenWidth = displaySize.getWindowWidth();
      // Widths below 480 also fall into the 480 bucket. A 1000-pixel window maps to 720 and a 250
      // by 250 image, and 1600 maps to 1440 and 600.
      int screenSize = 0;

      // 480, 720, 1080, 1440
      if (screenWidth >= 480 && screenWidth < 720){
        screenSize = 480;
      }else if (screenWidth >= 720 && screenWidth < 1080){
        screenSize = 720;
      }else if (screenWidth >= 1080 && screenWidth < 1440){
        screenSize = 1080;
      }else if (screenWidth >= 1440){

        screenSize = 1440;
      }else{
        screenSize = 480;
      }

      Bitmap imageBitmap = createQRCodeByZxing(barcode, barcodeWidth.get(screenSize), barcodeHeight.get(screenSize));
      // Overwrites any earlier file; PNG is lossless, so the quality value 100 is ignored.
      FileOutputStream fos = new FileOutputStream(new File(context.getFilesDir(), BARCODE_FILE));
      imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (WriterException e) {
      e.printStackTrace();
    }
  }

  public boolean deleteQRCode(){
    File deleteFile = new File(context.getFilesDir(), BARCODE_FILE);
    // Returns false when the file does not exist or cannot be removed.
    boolean result = deleteFile.delete();
    return result;
  }

  public Bitmap createQRCodeByZxing(String barcode, int width, int height) throws WriterException {
    BarcodeFormat format = BarcodeFormat.QR_CODE;
    QRCodeWriter qrCodeWriter = new QRCodeWriter();

    // オプション
    HashMap<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
    // Fixes the symbol at version 2, which is 25 by 25 modules. A string too long for that makes
    // encode throw WriterException; writeQRCodeInternal catches and logs it, and no file is
    // written.
    hintMap.put(EncodeHintType.QR_VERSION, 2);

    BitMatrix bitMatrix = qrCodeWriter.encode(barcode, format, width, height, hintMap);

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // QRCodeWriter scales the code and pads it with white to the requested size; filling white
    // first also covers any pixels the loop does not reach.
    bitmap.eraseColor(Color.argb(255, 255, 255, 255));

    for (int x = 0; x < bitMatrix.getWidth(); x++) {
      for (int y = 0; y < bitMatrix.getHeight(); y++) {
        if (bitMatrix.get(x, y)) {
          bitmap.setPixel(x, y, Color.argb(255, 0, 0, 0));
        }else{
          bitmap.setPixel(x, y, Color.argb(255, 255, 255, 255));
        }
      }
    }
    return bitmap;
  }

}
