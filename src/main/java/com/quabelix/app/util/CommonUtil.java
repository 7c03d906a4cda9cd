/*
 * Turns a string into a URL-safe token with Blowfish encryption, and turns the token back again.
 * encryptString encrypts with a caller-supplied key, Base64-encodes the result, swaps '+' and '/'
 * for '-' and '$', then URL-encodes it. decryptString undoes these steps in reverse order. Both
 * return null when any step throws.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtil {
    /**
     * Transformation and key algorithm names passed to the JCE; both methods build a new Cipher
     * from them on every call.
     */
    String cipherStr = "Blowfish/ECB/PKCS5Padding";
    String secretKeyAlgorithmStr = "Blowfish";

    Context context;

    public CommonUtil(Context context){

        this.context = context;

    }

    public void disconnectProcess(){
        // 現状は何もしない
    }

    public String encryptString(String key,String inputString){

        try{
            // The key bytes come from the platform default charset, so encryption and decryption
            // need the same key string under the same charset.
            byte[] keyBuffer = key.getBytes();
            SecretKeySpec skeyspec = new SecretKeySpec(keyBuffer,secretKeyAlgorithmStr);
            Cipher cipher = Cipher.getInstance(cipherStr);
            cipher.init(Cipher.ENCRYPT_MODE,skeyspec);
            byte[] encoded = cipher.doFinal(inputString.getBytes());
            String encrypted = Base64.encodeToString(encoded,Base64.NO_WRAP);
            // Later, URL encoding turns '$' into %24 and the '=' padding into %3D, while '-' stays
            // literal.
            encrypted = encrypted.replace("+","-");
            encrypted = encrypted.replace("/","$");

            // If UTF-8 were unsupported, this would return null rather than the unencoded text.
            String encodingString = null;
            try{
                encodingString = URLEncoder.encode(encrypted,"UTF-8");
            }catch (UnsupportedEncodingException usEncoding){
                usEncoding.printStackTrace();
            }
            return encodingString;
        }catch(Exception e){
            return null;
        }
    }

    public String decryptString(String key, String inPut){
        try{
            String localCode = null;
            try{
                localCode = URLDecoder.decode(inPut, "UTF-8");
            }catch(UnsupportedEncodingException usEncoding){
                usEncoding.printStackTrace();
            }
            // A second decode through Uri.decode follows the URLDecoder pass. For a token from
            // encryptString, the first pass already restores '$' and '=', and the second leaves
            // the Base64 text unchanged.
            String replacedMes = Uri.decode(localCode);
            // Reverses the substitutions made in encryptString so the text is standard Base64
            // again.
            replacedMes = replacedMes.replace("-","+");
            replacedMes = replacedMes.replace("$","/");

            byte[] decoded = Base64.decode(replacedMes,Base64.NO_WRAP);
            byte[] keyBuffer = key.getBytes();
            SecretKeySpec skeyspec = new SecretKeySpec(keyBuffer,secretKeyAlgorithmStr);
            Cipher cipher = Cipher.getInstance(cipherStr);
            cipher.init(Cipher.DECRYPT_MODE,skeyspec);
            byte[] decrypted = cipher.doFinal(decoded);

            // Bytes become a String in the platform default charset, matching how encryptString
            // read its input.
            return new String(decrypted);
        }catch(Exception e){
            return null;
        }
    }
}
