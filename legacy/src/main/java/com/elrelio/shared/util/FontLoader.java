/*
 * Typeface.createFromFile needs a file, so each font is copied from a raw resource into a
 * temporary file in the disk cache, turned into a Typeface, and the file is then deleted. The
 * getters cache the result per font, so the copy happens at most once per font. If loading
 * returned null, the next call tries again.
 */
package com.elrelio.shared.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.elrelio.shared.R;
import com.elrelio.shared.data.FileManager;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lazily loaded typefaces kept in a process-wide singleton. The application Context of the first
 * one passed in is kept for the life of the process.
 */
public class FontLoader {
	
	private static FontLoader instance;
	
	private Typeface museoTypeFace;
	private Typeface museoSans500TypeFace;
	private Context context;
	
	private FontLoader(Context context){
		this.context = context;
	}
	
	public static FontLoader getInstance(Context context) {
		if (instance == null) {
			instance = new FontLoader(context.getApplicationContext()); 
		}
		return instance;
	}
	
	public Typeface getMuseo(){
		if(museoTypeFace == null){
			museoTypeFace = getFontFromRes(R.raw.museo_slab_700);
		}
		return museoTypeFace;	
	}
	
	public Typeface getMuseoSans500(){
		if(museoSans500TypeFace == null){
			museoSans500TypeFace = getFontFromRes(R.raw.museo_sans_500);
		}
		return museoSans500TypeFace;
	}
	
	/**
	 * Returns null when the copy fails with an IOException, after closing the output and deleting
	 * the partial file; the finally block closes the input stream whether or not the copy
	 * succeeds.
	 */
	public Typeface getFontFromRes(int resource) {
	    InputStream is = null;
	    try {
	        is = context.getResources().openRawResource(resource);
	    }
	    catch(Resources.NotFoundException e) {
	        Log.e("ELRELIO", "Could not find font in resources!", context);
	    }
	    
	    // The current time in the name keeps copies made in different milliseconds from
	    // overwriting each other.
	    File outPath = FileManager.getDiskCacheDir(context, "tmp" + System.currentTimeMillis() + ".otf");
	    
	    BufferedOutputStream bos = null;
	    try {
	        // The buffer is sized from available(), and the loop copies chunk by chunk until read
	        // returns 0 or less.
	        byte[] buffer = new byte[is.available()];
	        bos = new BufferedOutputStream(new FileOutputStream(outPath));
	        int l = 0;
	        while((l = is.read(buffer)) > 0)
	            bos.write(buffer, 0, l);

	        bos.close();
	    } catch(IOException e) {
	        Log.e("ELRELIO", "Error reading in font!", context);
	        closeQuietly(bos);
	        outPath.delete();
	        return null;
	    } finally {
	        closeQuietly(is);
	    }
	    
	    Typeface tf = Typeface.createFromFile(outPath);
	    outPath.delete();
		Log.d("ELRELIO", "Successfully loaded font.", context);
	    return tf;
	}

	private static void closeQuietly(Closeable c) {
	    if (c == null) {
	        return;
	    }
	    try {
	        c.close();
	    } catch (IOException ignored) {
	    }
	}

}
