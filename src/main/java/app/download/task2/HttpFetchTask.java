/*
 * Fetches the start of a URL with a GET and stores it as text in result[0]. The slot is set to
 * null for a null URL, an empty first read or any error.
 */
package app.download.task2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

 public class HttpFetchTask implements Runnable {
   public final Object[] result;

   public final String url;

   public HttpFetchTask(DownloadManager2.TaskHandler callback, Object[] result, String url) {
     super();
     this.result = result;
     this.url = url;
   }
   
   public void run() {
     String response = null;
     if(this.url != null) {
       InputStream is = null;
       HttpURLConnection conn = null;
       try {
         URL u = new URL(this.url);
         conn = (HttpURLConnection)u.openConnection();
         conn.setRequestMethod("GET");
         // Five-second connect and read limits keep this background probe short.
         conn.setConnectTimeout(5000);
         conn.setReadTimeout(5000);
         is = conn.getInputStream();
         byte[] buffer = new byte[2500];
         // Only one read of at most 2500 bytes is made, so longer bodies are cut off. The bytes
         // are decoded with the platform default charset.
         int n = is.read(buffer, 0, 2500);
         if(n > 0) {
           response = new String(
             buffer, 
             0, 
             n);
         }
       } catch (Exception e) {
         response = null;
       } finally {
         if(is != null) {
           try {
             is.close();
           } catch (IOException e) {
           }
         }
         if(conn != null) {
           try {
             conn.disconnect();
           } catch (Exception e) {
           }
         }
       }
     }
     this.result[0] = response;
   }
 }
