/*
 * Logs under a fixed tag and, on background threads, posts error reports and usage stats as
 * URL-encoded forms to a remote endpoint. Error reports gather the stack trace, CPU info, the last
 * 100 logcat lines, API level, device model, OS release, app version and package name; stats send
 * only the device, version and package fields. Each send starts its own thread, builds a fresh
 * HTTP client and shuts down its connection manager afterwards, with failures only printed. Device
 * properties are read by running the getprop shell command.
 */
package com.lantelor.superchm.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class LogUtil {

    private static String LOG_TAG = "SuperChm";

    public static void i(String info) {
        Log.i(LOG_TAG, info);
    }

    public static void e(String info) {
        Log.e(LOG_TAG, info);
    }

    public static void d(String info) {
        Log.d(LOG_TAG, info);
    }

    /**
     * Returns "Unknown" when the property is empty or the lookup returned null.
     */
    private static String getModVersion(){
        String modVersion = getSystemProperty("ro.modversion");
        if(modVersion == null || modVersion.length() == 0){
            modVersion = "Unknown";
        }

        return modVersion;
    }

    /**
     * Reads only the first line of the command's output; returns null on any exception or when the
     * output is empty.
     */
    private static String getSystemProperty(String propName){
        String line;
        BufferedReader input = null;
        try{
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        }
        catch (Exception ex){
            ex.printStackTrace();
            return null;
        }finally{
            if(input !=  null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Collects the most recent 100 logcat entries, each followed by a newline; after an
     * IOException it returns whatever was read so far, possibly an empty string.
     */
    static String readLog() {
        String line;
        StringBuilder log = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec("logcat -t 100");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));


            while ((line = bufferedReader.readLine()) != null) {
                log.append(line).append("\n");
            }
            bufferedReader.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log.toString();
    }

    /**
     * Returns at once; building the report and the network call run on a new thread. Both
     * arguments may be null: a null throwable sends an empty exception field, and a null context
     * sends empty appVersion and package fields.
     */
    public static void sendException(final Throwable t, final Context ctx){
        new Thread(){
            public void run() {
                List<NameValuePair> params = new LinkedList<NameValuePair>();

                String err = "";
                if(t != null){
                    StringWriter sw = new StringWriter();
                    t.printStackTrace(new PrintWriter(sw));
                    err = sw.getBuffer().toString();
                }

                String appVersion = "";
                // A failed package lookup leaves appVersion empty instead of aborting the report.
                try{
                    if(ctx !=  null){
                        PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                        appVersion = pInfo.versionName;
                    }
                }catch(Exception ex){

                }

                params.add(new BasicNameValuePair("app", "superchm"));
                params.add(new BasicNameValuePair("exception", err));
                params.add(new BasicNameValuePair("cpu", CpuUtils.getCpuInfo()));
                params.add(new BasicNameValuePair("log", LogUtil.readLog()));
                // "version" carries the numeric API level, while "release" carries the OS version
                // string.
                params.add(new BasicNameValuePair("version",String.valueOf(Build.VERSION.SDK_INT)));
                params.add(new BasicNameValuePair("model",Build.MODEL));
                params.add(new BasicNameValuePair("release",Build.VERSION.RELEASE));
                params.add(new BasicNameValuePair("appVersion",appVersion));
                if(ctx != null){
                    params.add(new BasicNameValuePair("package",ctx.getPackageName()));
                }else{
                    params.add(new BasicNameValuePair("package",""));
                }

                HttpPost httppost = new HttpPost("https://stats.example/send_error");

                HttpClient httpclient = new DefaultHttpClient();
                try{
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "utf-8");
                    httppost.setEntity(entity);

                    httpclient.execute(httppost);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both a successful post and a caught failure, so the client's
                // connections are released either way.
                httpclient.getConnectionManager().shutdown();
            }
        }.start();
    }

    /**
     * Like sendException but without exception, CPU or log fields; ctx must be non-null, since its
     * package name is read outside any try block.
     */
    public static void sendStat(final Context ctx){
        new Thread(){
            public void run() {
                String appVersion = "";
                try{
                    PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                    appVersion = pInfo.versionName;
                }catch(Exception ex){

                }

                List<NameValuePair> params = new LinkedList<NameValuePair>();
                params.add(new BasicNameValuePair("app", "superchm"));
                params.add(new BasicNameValuePair("version",String.valueOf(Build.VERSION.SDK_INT)));
                params.add(new BasicNameValuePair("model",Build.MODEL));
                params.add(new BasicNameValuePair("release",Build.VERSION.RELEASE));
                params.add(new BasicNameValuePair("appVersion",appVersion));
                params.add(new BasicNameValuePair("package",ctx.getPackageName()));

                HttpPost httppost = new HttpPost("https://stats.example/send_stat");

                HttpClient httpclient = new DefaultHttpClient();
                try{
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "utf-8");
                    httppost.setEntity(entity);

                    httpclient.execute(httppost);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                httpclient.getConnectionManager().shutdown();
            }
        }.start();
    }
}
