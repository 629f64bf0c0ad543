/*
 * Copies a directory tree from one File to another on a background thread while a horizontal,
 * non-cancelable ProgressDialog shows how many files are done. The constructor picks the dialog
 * text from the backup flag and stores both paths. onPreExecute counts the files to set the dialog
 * maximum, and doInBackground runs copyDirectory, which calls publishProgress once per copied
 * file. onPostExecute or onCancelled then closes the dialog and shows a toast, and in restore mode
 * onPostExecute calls GB.Restart() whether or not the copy succeeded.
 */
package com.gb.atnfas;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class GBAsyncTask extends AsyncTask<File, Integer, Integer> {

    Context ctx;
    File sourceLocation;
    File targetLocation;
    String strtitle, strmsg;
    ProgressDialog dialog;
    /**
     * Set true by doInBackground only when copyDirectory returns without an IOException;
     * onPostExecute reads it to pick the success or error toast.
     */
    boolean done = false;
    /**
     * Selects the dialog strings in the constructor and, when false, makes onPostExecute call
     * GB.Restart().
     */
    boolean isBackup = false;
    public GBAsyncTask(Context context, boolean backup, File srcDir, File dstDir) {
        ctx = context;
        isBackup = backup;
        if (isBackup) {
            strmsg = GB.getString("BackupMsg", ctx);
            strtitle = GB.getString("BackupTitle", ctx);
        } else {
            strmsg = GB.getString("RestoreMsg", ctx);
            strtitle = GB.getString("RestoreTitle", ctx);
        }
        // The dialog is built here but shown only in onPreExecute, once its maximum is known;
        // setCancelable(false) stops a back press from dismissing it during the copy.
        dialog = new ProgressDialog(ctx);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setTitle(strtitle);
        dialog.setMessage(strmsg);
        sourceLocation = srcDir;
        targetLocation = dstDir;
    }

    //This method will be invoked before copying.
    int max = 0;
    /**
     * Adds one to max for every file that copyDirectory copies, so entries named with "lib" are
     * left out. For example, one folder holding three files gives max 3. This runs on the UI
     * thread from onPreExecute.
     */
    void CountFiles(File sourceLocation) {
        // A plain file passed in directly adds one, and a directory adds its children's totals;
        // the starting location's own name is never tested.
        if (sourceLocation.isDirectory()) {
            File[] sourceLocations = sourceLocation.listFiles();
            for (int i = 0; i < sourceLocations.length; i++) {
                File childFile = sourceLocations[i];
                if (!childFile.getName().contains("lib"))
                    CountFiles(childFile);
            }
        } else
            max++;
    }
    /**
     * Incremented on the background thread after each file is fully written and sent to
     * publishProgress, so with three files the bar reports 1, 2, 3 against max 3.
     */
    int copiedCount = 0;
    public void copyDirectory(File srcDir, File dstDir) throws IOException {
    	
    	// Runs on every call, recursive ones included, creating a folder named by GB.GBWA() under
    	// external storage; mkdir returns false and changes nothing when it already exists.
    	new File(Environment.getExternalStorageDirectory()
                + "/"+GB.GBWA()).mkdir();
        if (srcDir.isDirectory()) {
            // An existing target directory is handed to GB.DeleteDirectory and recreated before
            // any child is copied; mkdir makes only the last path level, so the parent must
            // already exist.
            if (!dstDir.exists()) {
                dstDir.mkdir();
            } else {
                GB.DeleteDirectory(dstDir);
                dstDir.mkdir();
            }
            String[] children = srcDir.list();
            // Each surviving child recurses into the matching path under dstDir; a name containing
            // "lib" anywhere, such as "library", is skipped along with everything beneath it.
            for (int i = 0; i < children.length; i++) {
                // Entries whose name contains "lib" are skipped
                if(children[i].toString().contains("lib"))
                {
                }
                else
                {
                	copyDirectory(new File(srcDir, children[i]),
                        new File(dstDir, children[i]));
                }
                
            }
        } else {
            InputStream in = new FileInputStream(srcDir);
            OutputStream out = new FileOutputStream(dstDir);

            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, and the loop also stops on a zero-length read;
                // each pass writes only the len bytes actually read into the 1024-byte buffer.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // Both streams are closed even when a read or write throws, and that IOException
                // then propagates up to doInBackground.
                in.close();
                out.close();
            }
            copiedCount++;
            // The count rises only after the streams close, so a file that fails mid-copy is never
            // counted; publishProgress delivers it to onProgressUpdate on the UI thread.
            publishProgress(copiedCount);
        }
    }

    //Invoked from publishProgress method.
    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[0]);
    }

    /**
     * Paths come from the constructor fields, and the File arguments given to execute are ignored;
     * the null result goes unread because onPostExecute relies on done.
     */
    @Override
    protected Integer doInBackground(File... arg0) {
        try {
            copyDirectory(sourceLocation, targetLocation);
            done = true;
        } catch (IOException e) {
            done = false;
        }

        return null;
    }

    //Before copying.
    @Override
    protected void onPreExecute() {
        try {
            // Counting runs on the UI thread before the dialog appears; any exception cancels the
            // task, so AsyncTask calls onCancelled instead of onPostExecute.
            CountFiles(sourceLocation);
            dialog.setMax(max);
            dialog.show();
        }
        catch (Exception e) {
        	cancel(true);
        }
    }

    //On copy complete.
    @Override
    protected void onPostExecute(Integer result) {
    	String text;
    	try{
    	// An IllegalArgumentException from dismiss is swallowed so that the toast and the restart
    	// step below still run.
    	if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();}
        }catch (final IllegalArgumentException e) {
        }
        // The BackupDone string is shown in both modes; on failure the message language depends on
        // whether the default locale's language code contains "ar".
        if (done) {
            Toast.makeText(ctx, GB.getString("BackupDone", ctx), Toast.LENGTH_SHORT).show();
        } 
        else {
        	if(Locale.getDefault().getLanguage().contains("ar"))
        	{ 
        		
        		 text = "خطأ! يرجى تفعيل اذونات البرنامج من خلال الذهاب الى"
        				+"(اعدادات الجهاز ثم مدير التطبيقات ثم FenviLor ثم الاذونات وقم بتفعيل الاذونات)";
        		 
        	}else text = "Error! please enable app permission from"+"(Settings - Apps - FenviLor - Permission)";
        	
            Toast.makeText(ctx, text , Toast.LENGTH_SHORT).show();
        }
        if (!isBackup) {
            GB.Restart();
        }
    }

    /**
     * Reached after cancel(true) in onPreExecute; it shows the same locale-based error text as a
     * failed copy and never calls GB.Restart().
     */
    @Override
    protected void onCancelled() {
    	String text;
		 if(Locale.getDefault().getLanguage().contains("ar"))
    	{ 
    		
    		 text = "خطأ! يرجى تفعيل اذونات البرنامج من خلال الذهاب الى"
    				+"(اعدادات الجهاز ثم مدير التطبيقات ثم FenviLor ثم الاذونات وقم بتفعيل الاذونات)";
    		 
    	}else text = "Error! please enable app permission from"+"(Settings - Apps - FenviLor - Permission)";
    	 
        Toast.makeText(ctx, text , Toast.LENGTH_SHORT).show();
		if (dialog.isShowing()) {
            dialog.dismiss();
        }
    } 

}
