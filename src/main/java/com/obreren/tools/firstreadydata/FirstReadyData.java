/*
 * Copies every asset file under res into the app's files folder on a background thread, with a
 * progress bar, and creates the marker only after the last copy. init must run first, as every
 * method uses its activity. On failure the splash stays with an error text.
 */
package com.obreren.tools.firstreadydata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obreren.libandroidtools.R;

/** On the first start, copies the game data in assets/res to files/res, then writes a marker. */
public class FirstReadyData {
	private static final String DATA_DIR = "res";
	private static final String READY_MARKER = "readydata.ok";
	private Activity mActivity = null;

	public void init(Activity pActivity) {
		mActivity = pActivity;
	}

	/**
	 * A copy that failed or was cut off leaves no marker, so the next start copies everything
	 * again.
	 */
	public boolean HasReadyData() {
		return new File(mActivity.getFilesDir(), READY_MARKER).exists();
	}

	public void showReadyData() {
		mActivity.setContentView(R.layout.readydata_splash);
		final ProgressBar progress = mActivity.findViewById(R.id.progressBar1);
		final TextView text = mActivity.findViewById(R.id.textView1);
		text.setText(R.string.text_readydataing);
		new Thread() {
			public void run() {
				try {
					List<String> files = new ArrayList<String>();
					listAssets(DATA_DIR, files);
					progress.setMax(files.size());
					for (int i = 0; i < files.size(); i++) {
						copyAsset(files.get(i));
						progress.setProgress(i + 1);
					}
					new File(mActivity.getFilesDir(), READY_MARKER).createNewFile();
					// The launch runs again, now with the data ready.
					mActivity.startActivity(mActivity.getIntent());
					mActivity.finish();
				} catch (IOException e) {
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							text.setText(R.string.text_readyfailed1);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * A path listing no children counts as a file: list("res") gives data.txt,
	 * list("res/data.txt") gives nothing, so res/data.txt is added.
	 */
	private void listAssets(String path, List<String> files) throws IOException {
		String[] names = mActivity.getAssets().list(path);
		if (names.length == 0) {
			files.add(path);
			return;
		}
		for (String name : names)
			listAssets(path + "/" + name, files);
	}

	private void copyAsset(String path) throws IOException {
		// res/data.txt lands in files/res/data.txt; if a plain file blocks a parent folder, mkdirs
		// fails silently and opening the stream throws.
		File out = new File(mActivity.getFilesDir(), path);
		out.getParentFile().mkdirs();
		try (InputStream in = mActivity.getAssets().open(path); OutputStream os = new FileOutputStream(out)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				os.write(buffer, 0, n);
		}
	}
}
