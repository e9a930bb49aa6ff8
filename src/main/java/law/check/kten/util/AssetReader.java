/*
 * Returns an asset's text as one String, opened through App.getContext()'s assets and closed by
 * try-with-resources.
 */
package law.check.kten.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import law.check.kten.App;

public class AssetReader {

   public static String readAsset(String name){
       StringBuffer stringBuffer=new StringBuffer();
       try (InputStreamReader is = new InputStreamReader(App.getContext().getAssets().open(name));
            BufferedReader br = new BufferedReader(is)) {
           String line;
           // readLine drops line ends, so "a\nb" comes back as "ab".
           while ((line = br.readLine()) != null) {
               stringBuffer.append(line);
           }
       } catch (Exception e) {
           // On any failure the trace is printed and the text read so far, possibly empty, is
           // returned.
           e.printStackTrace();
       }
       return stringBuffer.toString();
   }
}
