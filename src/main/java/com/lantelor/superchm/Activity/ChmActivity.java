/*
 * Opens a CHM book and shows its pages in a WebView, loading each page through a content URL built
 * from the package name. onCreate sets up the WebView, brightness panel, find box and ads, then
 * init resolves the reading state (a ChmMeta) from the launching intent, opens the ChmBook on a
 * background HandlerThread, and posts back to the main thread to load the recent or main page. The
 * WebViewClient records each page's path into chmMetaCopy when loading starts, and restores scroll
 * and reapplies the page scale when loading finishes. chmMetaCopy is the shared reading state: it
 * is saved on pause, returned as the result on finish and parcelled on instance save. Menu actions
 * cover navigation, bookmarks, find, search, encoding, orientation, full screen, brightness and
 * night mode, and invalidateOptionsMenu keeps the items' enabled state current.
 */
package com.lantelor.superchm.Activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.lantelor.superad.AdLoader;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;
import com.lantelor.superchm.model.BookMark;
import com.lantelor.superchm.model.BookmarkManager;
import com.lantelor.superchm.model.ChmBook;
import com.lantelor.superchm.model.ChmEntry;
import com.lantelor.superchm.model.ChmManager;
import com.lantelor.superchm.model.ChmMeta;
import com.lantelor.superchm.model.TocNode;

import java.io.File;
import java.net.URLDecoder;
import java.util.Date;

/**
 * Extends SherlockActivity, so the action bar and menu types come from the ActionBarSherlock
 * library rather than the platform.
 */
public class ChmActivity extends SherlockActivity {
	/**
	 * True while the find box is the action bar's custom view. onCreateOptionsMenu then inflates
	 * nothing, and onPageFinished re-highlights findText on every page.
	 */
	boolean inSearchMode = false;
    /**
     * Stays null until the background open in init succeeds, which is why most menu handlers check
     * it first.
     */
    ChmBook book;
    ChmWebView webView;
    View loadingMask;
    private View brightnessMask;
    EditText findText;
	String[] encodingNames;
	String[] encodingArray;
	private String providerPath;
	/**
	 * Main-thread handler; the background open posts page loads and finish() back through it,
	 * because WebView calls must run on the UI thread.
	 */
	Handler handler;
	/**
	 * Runs on its own HandlerThread and is used only to open the book; onDestroy quits its looper.
	 */
	private Handler asyncHandler;
	/**
	 * -100 marks that the system screen-off timeout could not be read; onResume and onPause change
	 * that setting only when the value differs from -100.
	 */
	private int defaultTimeOut = -100;
	/**
	 * Together with the 0.05 floor this maps seek bar progress 0..100 onto brightness 0.05..1.0.
	 */
	private float brightnessRange = 0.95f;
	/**
	 * True when the reading state came from intent extras; finish() then skips starting
	 * MainActivity.
	 */
	private boolean fromMainActivity;
	private boolean nightMode; 
	private View findBox;
	/**
	 * Per-book reading state: file, encoding, current and recent paths, scroll fraction, page
	 * scale and orientation.
	 */
	ChmMeta chmMetaCopy;
	private String releaseType;
	
    private View adContainer;
	private AdLoader adLoader;

	/**
	 * Toggles the bookmark for the current page. If one exists it is deleted; otherwise the name
	 * is the TOC node name for the path, or else the entry path without its last extension. Both
	 * branches refresh the menu so the bookmark icon swaps.
	 */
	private void bookmark() {
		if (book != null) {
			final String currentPath = chmMetaCopy.currentPath;
			if (currentPath != null) {
				if (this.alreadyBookmark()) {
					BookMark bookMark = BookmarkManager.mgr().find(chmMetaCopy.file, currentPath);
					BookmarkManager.mgr().delete(bookMark);
					invalidateOptionsMenu();
				} else {
					ChmEntry ce = book.getChmEntry(currentPath);
					if (ce != null) {
						if (ce.path != null) {
							String name = null;
							if (book.hasToc()) {
								TocNode tn = (TocNode) book.getToc().tocPathMap.get(currentPath);
								if (tn != null) {
									name = tn.name;
								}
							}
							if (name == null) {
								name = ce.path;
								// lastIndexOf removes only the final extension, so "html/a.b.htm"
								// becomes "html/a.b".
								if (name.contains(".")) {
									name = name.substring(0, name.lastIndexOf("."));
								}
							}
							BookMark bm = BookMark.newBookMark(chmMetaCopy.file, name, currentPath);
							BookmarkManager.mgr().saveBookMark(bm);
							invalidateOptionsMenu();
						}
					}
				}
			}
		}
	}

	/**
	 * Inverse of progress2Brightness: (b - 0.05) * 100 / 0.95, so 0.525 gives 50 and 1.0 gives
	 * 100. The -1 "system default" value gives a negative progress.
	 */
	final int brightness2Progress(float brightness) {
		return (int) ((brightness - 0.05f) * 100 / brightnessRange);
	}

	/**
	 * Returns the scroll position as a fraction of the rendered height, which is content height
	 * times scale. Example: scrollY 500 with content 2000 at scale 0.5 gives 500 / 1000 = 0.5. A
	 * zero height gives NaN or infinity instead of throwing.
	 */
	final float calcScroll(WebView v) {
		int contentHeight = (int) (v.getContentHeight() * v.getScale());
		return (float) v.getScrollY() / contentHeight;
	}

	/**
	 * Puts findBox into the action bar and invalidates the menu so onCreateOptionsMenu hides all
	 * items. Callers pass false when findText is already filled, as after a search result.
	 */
	private void doFind(boolean showKeyboardWhenStart) {
		inSearchMode = true;
		getSupportActionBar().setCustomView(findBox);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		invalidateOptionsMenu();
		if (showKeyboardWhenStart) {
			findText.requestFocus();
			showIME();
		}
	}

	/**
	 * onActivityResult treats any request code other than the TOC one as this search, and acts
	 * only on INTENT_SEARCH_RESULT.
	 */
	private void doSearch() {
		Intent it = new Intent(this, SearchActivity.class);
		this.startActivityForResult(it, 401);
	}

	/**
	 * Acts only when the book is in full screen, where both window flags are added together.
	 */
	private void floatNotification() {
		if (book.fullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Returns null when the query gives no cursor, no row or has no DATA column.
	 */
	private String getFilePathFromContentUri(Uri contentUri,
			ContentResolver contentResolver) {
		// Only the DATA column is requested, and only the first row is read. The cursor is closed
		// whether or not a row was found.
		String filePath;
		String[] filePathColumn = { MediaStore.MediaColumns.DATA };

		Cursor cursor = contentResolver.query(contentUri, filePathColumn,
				null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			if (columnIndex >= 0 && cursor.moveToFirst()) {
				filePath = cursor.getString(columnIndex);
			} else {
				filePath = null;
			}
			cursor.close();
		} else {
			filePath = null;
		}
		return filePath;
	}

	/**
	 * A negative window brightness means "follow the system" and is normalised to -1. Values below
	 * 0.05 are raised to 0.05 so they match the seek bar's lowest position.
	 */
	final float getBrightness() {
		float ret = getWindow().getAttributes().screenBrightness;
		if (ret < 0) {
			ret = -1;
		} else if (ret < 0.05f) {
			ret = 0.05f;
		}
		return ret;
	}

	/**
	 * The meta is taken first from the intent's parcelable extra and then from a file or stream
	 * URI; with neither, the activity finishes. The book is opened off the UI thread, and its
	 * first page is then loaded on the main handler.
	 */
	private void init() {
		if (chmMetaCopy == null) {
			if (this.getIntent() != null) {
				// If extras exist but hold no meta, fromMainActivity is set true here but is reset
				// to false by readFileIntent's branch below.
				if (this.getIntent().getExtras() != null) {
					chmMetaCopy = this.getIntent().getParcelableExtra(
							Constants.INTENT_CHM_META);
					fromMainActivity = true;
				}
			}
		}
		
		if (chmMetaCopy == null) {
			chmMetaCopy = readFileIntent();
			fromMainActivity = false;
		}
		
		if (chmMetaCopy == null) {
			this.finish();
		} else {
			setOrientation(chmMetaCopy.orientation);
			
			asyncHandler.post(new Runnable() {
				@Override
				public void run() {
					final String file = chmMetaCopy.file;
					try {
						// Opening the book can throw; the catch below posts finish() to the main
						// thread, which still saves the reading state.
						book = new ChmBook(file, chmMetaCopy.encoding);
						book.pageScale = chmMetaCopy.pageScale;
						// Publishes the open book through a static field that onDestroy clears.
						ChmBookShare.book = book;

						// A stored scale of 0 or less falls back to 100 percent.
						if (book.pageScale <= 0) {
							book.pageScale = 100;
						}

						handler.post(new Runnable() {
							@Override
							public void run() {
								if (chmMetaCopy.hasRecentChmPath()) {
									loadPath(chmMetaCopy.recentChmPath);
								} else {
									loadPath(book.getMainPath());
								}
							}
						});
					} catch (Exception e1) {
						Log.i("SuperChm", "open chm error");
						handler.post(new Runnable() {
							@Override
							public void run() {
								finish();
							}
						});
					}
				}
			});

		}
	}

	/**
	 * Applies the saved brightness, then syncs the seek bar to it. Dragging applies the brightness
	 * live, but it is persisted only when the drag ends; the default button stores -1 so the
	 * window follows the system again.
	 */
	private void initBrightness() {
		float savedBrightness = ChmManager.mgr().getBrightness();
		setBrightness(savedBrightness);

		brightnessMask = findViewById(R.id.brightness_mask);
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_brightness);
		seekBar.setProgress(brightness2Progress(getBrightness()));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				setBrightness(progress2Brightness(progress));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Re-reads the window value at the start of a drag, so the bar starts from the
				// clamped brightness actually applied.
				seekBar.setProgress(brightness2Progress(getBrightness()));
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				float brightness = getBrightness();
				ChmManager.mgr().saveBrightness(brightness);
			}
		});

		Button confirmButton = (Button) findViewById(R.id.btn_brightness_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBrightnessMask(false);
			}
		});

		Button defaultButton = (Button) findViewById(R.id.btn_brightness_default);
		defaultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBrightness(-1);
				ChmManager.mgr().saveBrightness(-1f);
				showBrightnessMask(false);
			}
		});
	}
	
	/**
	 * The close button undoes doFind and clears highlights; the arrow buttons step forward or back
	 * through matches; the keyboard's search action runs findAll on the typed text.
	 */
	private void initFindBox() {
		ImageButton findClose = (ImageButton) findBox.findViewById(R.id.find_close);
		findClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inSearchMode = false;
				getSupportActionBar().setCustomView(null);
				getSupportActionBar().setDisplayShowCustomEnabled(false);
				webView.clearMatches();
				invalidateOptionsMenu();
				hideIME();
			}
		});

		ImageButton findNext = (ImageButton) findBox.findViewById(R.id.find_next);
		findNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.findNext(true);
			}
		});

		ImageButton findPre = (ImageButton) findBox.findViewById(R.id.find_pre);
		findPre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.findNext(false);
			}
		});

		findText = (EditText) findBox.findViewById(R.id.find_text);
		findText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String searchText = findText.getText().toString();
					webView.findAll(searchText);
					hideIME();
					handled = true;
				}
				return handled;
			}
		});
	}

	/**
	 * Uses findText's window token, so initFindBox must have run first.
	 */
	final void hideIME() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(findText.getWindowToken(), 0);
	}

	/**
	 * Tries the whole phrase first. With no matches it highlights only the first non-blank word
	 * split on spaces: "foo bar" with no hit searches "foo".
	 */
	final void highlightFindText(String text) {
		int ret = webView.findAll(text);
		if (ret > 0) {
			// full text support
			return;
		}
		String[] wordArray = text.split(" ");
		if (wordArray != null) {
			for (String word : wordArray) {
				if (word.trim().length() > 0) {
					// word support
					webView.findAll(word);
					break;
				}
			}
		}
	}

	/**
	 * Makes sure exactly one slash separates the provider prefix from the path: "index.htm" and
	 * "/index.htm" load the same URL. A null path is ignored.
	 */
	final void loadPath(String path) {
		if (path != null) {
			if (path.startsWith("/")) {
				webView.loadUrl(providerPath + path);
			} else {
				webView.loadUrl(providerPath + "/" + path);
			}
		}
	}

	/**
	 * Steps from recentChmPath, which onPageStarted updates only for URLs under providerPath.
	 */
	private void loadNext() {
		if (book != null) {
			ChmEntry entry = book.getNextEntryWithPage(chmMetaCopy.recentChmPath);
			if (entry != null) {
				loadPath(entry.path);
			}
		}
	}

	private void loadPrevious() {
		if (book != null) {
			ChmEntry entry = book.getPreviousEntryWithPage(chmMetaCopy.recentChmPath);
			if (entry != null) {
				loadPath(entry.path);
			}
		}
	}

	/**
	 * Reverses loadPath: removes providerPath (replace removes every occurrence), cuts any
	 * fragment, and decodes percent escapes as UTF-8. Example: providerPath + "/a%20b.htm#top"
	 * gives "/a b.htm". URLs outside the provider return null, and a failed decode keeps the
	 * undecoded path.
	 */
	final String getPathFromUrl(String url) {
		String path = null;
		if (url != null) {
			if (url.startsWith(providerPath)) {
				path = url.replace(providerPath, "");
				if (path.contains("#")) {
					path = path.substring(0, path.indexOf("#"));
				}

				// decode percent-escaped characters
				if (path.contains("%")) {
					try {
						// When decoding runs, URLDecoder also turns "+" into a space.
						path = URLDecoder.decode(path, "utf-8");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return path;
	}

	/**
	 * Progress 0 gives 0.05, 50 gives 0.525 and 100 gives 1.0.
	 */
	final float progress2Brightness(int p) {
		return p * brightnessRange / 100f + 0.05f;
	}

	/**
	 * Takes the URI from the intent data or the EXTRA_STREAM extra. A content URI is resolved
	 * through the media DATA column, a file URI by its path, and any other URI by its full string.
	 * Only an existing file yields a meta: "/sdcard/book.chm" gets the title "book" and its byte
	 * length as the size.
	 */
	private ChmMeta readFileIntent() {
		Uri data = this.getIntent().getData();
		if (data == null) {
			if (this.getIntent().getExtras() != null) {
				data = (Uri) this.getIntent().getExtras().get(Intent.EXTRA_STREAM);
			}
		}

		String filePath;
		if (data != null) {
			if (data.getScheme() == null) {
				filePath = data.toString();
			} else if (data.getScheme().equals("content")) {
				filePath = getFilePathFromContentUri(data,
						this.getContentResolver());
			} else if (data.getScheme().equals("file")) {
				filePath = data.getPath();
			} else {
				filePath = data.toString();
			}
		} else {
			filePath = null;
		}

		ChmMeta chmMeta = null;
		if (filePath != null) {
			File f = new File(filePath);
			if (f.exists()) {
				chmMeta = ChmMeta.getEmptyChmMeta();
				chmMeta.file = f.getPath();
				String tmp = f.getName();
				if (tmp.contains(".")) {
					chmMeta.title = tmp.substring(0, tmp.lastIndexOf("."));
				} else {
					chmMeta.title = tmp;
				}
				chmMeta.size = f.length();
			}
		}

		return chmMeta;
	}

	/**
	 * Runs 50 ms later on the view's own handler. The ratio is the percent scale over 100
	 * (pageScale 150 gives 1.5) and is passed to the page's super_zoom JavaScript function, which
	 * needs JavaScript enabled in onCreate. The scroll fraction is captured just before the call,
	 * and the matching offset is computed from the height after it and reapplied.
	 */
	final void reflow(WebView webView, final int scale) {
		if (webView != null) {
			final WebView v = webView;
			webView.getHandler().postDelayed(new Runnable() {
				public void run() {
					final float ratio = scale / 100f;
					final float scroll = calcScroll(v);
					v
							.loadUrl("javascript:super_zoom(" + ratio
									+ ",1)");
					final int newScrollY = restoreScroll(v, scroll);
					v.scrollTo(0, newScrollY);
					// Refreshes the menu so the zoom items' enabled state follows the new scale.
					invalidateOptionsMenu();
				}
			}, 50);
		}
	}

	/**
	 * Inverse of calcScroll against the current height: fraction 0.5 with content 3000 at scale 1
	 * gives 1500.
	 */
	final int restoreScroll(WebView v, float scroll) {
		int newContentHeight = (int) (v.getContentHeight() * v.getScale());
		return Math.round(newContentHeight * scroll);
	}

	/**
	 * A negative value such as -1 tells the window to use the system brightness.
	 */
	final void setBrightness(float brightness) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.screenBrightness = brightness;
		getWindow().setAttributes(params);
	}

	/**
	 * Preselects the current encoding's index in encodingArray, or index 0 if none is set. The
	 * dialog lists encoding_name, and its index then selects from encoding_value, so the two
	 * arrays must match in length and order. A choice updates the meta and the book, flags the
	 * change, drops the cached search and reloads the page.
	 */
	private void setEncoding() {
		int i = 0;
		if (chmMetaCopy.encoding != null && chmMetaCopy.encoding.length() > 0) {
			for (int j = 0; j < encodingArray.length; j++) {
				if (encodingArray[j].equals(chmMetaCopy.encoding)) {
					i = j;
					break;
				}
			}
		}

		new AlertDialog.Builder(this).setTitle(R.string.select_encoding)
				.setSingleChoiceItems(R.array.encoding_name, i,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								chmMetaCopy.encoding = encodingArray[which];
								book.encoding = encodingArray[which];
								book.encodingChanged = true;

								// clear chm cache
								book.chmSearch = null;

								webView.reload();
							}
						}).show();
	}

	/**
	 * Toggles full screen by hiding or showing the action bar and swapping the two window flags.
	 * onBackPressed uses it to leave full screen before leaving the activity.
	 */
	private void setFullScreen() {
		if (book != null) {
			if (book.fullScreen) {
				getSupportActionBar().show();
				this.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				this.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				book.fullScreen = false;
			} else {
				getSupportActionBar().hide();
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

				book.fullScreen = true;
			}
		}
	}

	/**
	 * On the first call from onCreate it only colours the loading mask and sets or clears the
	 * shared format, because the WebView is not set up yet. Later calls also persist the mode and
	 * reload the page so it renders with the new format.
	 */
	private void setMode(boolean isNightMode, boolean firstTime) {
		if (isNightMode) {
			loadingMask.setBackgroundColor(this.getResources().getColor(
					R.color.chm_black1));
			ChmBookShare.setFmt();
		} else {
			loadingMask.setBackgroundColor(this.getResources().getColor(
					R.color.view_transparent));
			ChmBookShare.clearFmt();
		}
		nightMode = isNightMode;
		if (!firstTime) {
			ChmManager.mgr().setNightMode(nightMode);
			webView.reload();
		}
	}

	final void showBrightnessMask(boolean showMask) {
		if (showMask) {
			brightnessMask.setVisibility(View.VISIBLE);
		} else {
			brightnessMask.setVisibility(View.GONE);
		}
	}

	/**
	 * toggleSoftInput flips the keyboard's visibility, so it shows the keyboard only when the
	 * keyboard is hidden.
	 */
	private void showIME() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	/**
	 * The result arrives in onActivityResult as either a TOC path or a bookmark path.
	 */
	private void showToc() {
		Intent it = new Intent(this, TocActivity.class);
		this.startActivityForResult(it, Constants.INTENT_TOC_REQUEST);
	}

	// ///////////////////////////////////////////////

	@Override
	public void finish() {
		// Saves the latest scroll and scale into the meta and returns it to the caller under
		// INTENT_CHM_RESULT.
		if (chmMetaCopy != null) {
			updateChmMetaData();
			Intent data = new Intent(this, MainActivity.class);
			data.putExtra(Constants.INTENT_CHM_META, chmMetaCopy);
			this.setResult(Constants.INTENT_CHM_RESULT, data);
		}
		
		// When the book was opened from outside the app, the main screen is started before this
		// activity closes.
		if (!fromMainActivity) {
			// return to the main screen when opened from outside the app
			Intent it = new Intent(this, MainActivity.class);
			startActivity(it);
		}
		
		super.finish();
	}

	/**
	 * Shared by onPause and finish: stamps the open time and copies the scale and scroll fraction
	 * into the meta.
	 */
	private void updateChmMetaData() {
		chmMetaCopy.lastOpenTime = new Date();
		if (book != null) {
			chmMetaCopy.pageScale = book.pageScale;
		}
		chmMetaCopy.scroll = calcScroll(webView);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == Constants.INTENT_TOC_REQUEST) {
			String path = null;
			if (resultCode == Constants.INTENT_TOC_RESULT) {
				path = data.getStringExtra(Constants.INTENT_TOC_PATH);
			} else if (resultCode == Constants.INTENT_BOOKMARK_RESULT) {
				path = data.getStringExtra(Constants.INTENT_BOOKMARK_PATH);
			}
			if (path != null) {
				loadPath(path);
			}
		} else {
			if (resultCode == Constants.INTENT_SEARCH_RESULT) {
				final String path = data.getStringExtra(Constants.INTENT_SEARCH_PATH);
				inSearchMode = true;
				findText.setText(data.getStringExtra(Constants.INTENT_SEARCH_WORD));
				findText.setSelection(findText.getText().length());
				doFind(false);
				if (path != null) {
					loadPath(path);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (book != null) {
			if (book.fullScreen) {
				this.setFullScreen();
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (webView != null && webView.getHandler() != null) {
			webView.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (book != null && webView != null) {
						reflow(webView, book.pageScale);
					}
				}
			}, 350);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ChmTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chm);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setIcon(R.drawable.home);

		encodingNames = this.getResources().getStringArray(R.array.encoding_name);
		encodingArray = this.getResources().getStringArray(R.array.encoding_value);
		providerPath = "content://" + getResources().getString(R.string.package_name) + ".chmpage";

		// Volume keys are consumed by onKeyDown for scrolling; this only picks the stream they
		// would otherwise control.
		this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

		try {
			// If the setting cannot be read, defaultTimeOut stays -100 and the timeout is never
			// changed.
			defaultTimeOut = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		handler = new Handler();
		HandlerThread thread = new HandlerThread(ChmActivity.class.getName());
		thread.start();
		asyncHandler = new Handler(thread.getLooper());

		loadingMask = findViewById(R.id.loading_mask);
		nightMode = ChmManager.mgr().isNightMode();
		setMode(nightMode, true);
		loadingMask.setVisibility(View.VISIBLE);
		
		webView = (ChmWebView) findViewById(R.id.chmWebView);
		webView.init(new ChmWebViewListener() {
			@Override
			public void onZoom(int scale) {
				reflow(webView, scale);
			}
		});

		// config webView
		if (ChmManager.mgr().isSupportPinchZoom()) {
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // added since 3.0
				webView.getSettings().setDisplayZoomControls(false);
			}
		}
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		} else {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
		
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Required by reflow, which calls the page's super_zoom JavaScript.
		webView.getSettings().setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
		} else {
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setLoadWithOverviewMode(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setBlockNetworkLoads(ChmManager.mgr().isBlockNetworkLoads());
		}
		
		webView.getSettings().setBlockNetworkImage(ChmManager.mgr().isBlockNetworkImage());
		webView.setWebViewClient(webViewClient);

		initBrightness();
		
		// init chm
		init();
		
		findBox = LayoutInflater.from(this).inflate(R.layout.find_box, null);
		getSupportActionBar().setDisplayShowCustomEnabled(false);
		initFindBox();
		
		releaseType = getString(R.string.release_type);
				
		adContainer = findViewById(R.id.ad_view);
		adLoader = new AdLoader(adContainer, getString(R.string.amazon_key), getString(R.string.mediation_key));
		// Ads are off for the pro release type or when the user disabled them. Otherwise a hint
		// about disabling them is shown while the run count is below 3.
		boolean adsOff = "pro_version".equals(releaseType) || ChmManager.mgr().isDisableReadingAds();
		if (adsOff) {
			adLoader.disable();
		} else {
			adLoader.enable();
			if (ChmManager.mgr().getRunCountOnly() < 3) {
				Toast.makeText(this, R.string.disable_reading_ad_msg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (inSearchMode) {
			return true;
		}

		getSupportMenuInflater().inflate(R.menu.menu_chm, menu);

		if (book != null) {
			MenuItem tocMenu = menu.findItem(R.id.btn_toc);
			if (book.hasToc()) {
				tocMenu.setEnabled(true);
				tocMenu.setIcon(R.drawable.toc_normal);
			} else {
				tocMenu.setEnabled(false);
				tocMenu.setIcon(R.drawable.toc_normal);
			}

			MenuItem forwardMenu = menu.findItem(R.id.btn_forward);
			if (webView.canGoForward()) {
				forwardMenu.setEnabled(true);
			} else {
				forwardMenu.setEnabled(false);
			}

			MenuItem backwardMenu = menu.findItem(R.id.btn_backward);
			if (webView.canGoBack()) {
				backwardMenu.setEnabled(true);
			} else {
				backwardMenu.setEnabled(false);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				MenuItem zoomInMenu = menu.findItem(R.id.btn_zoom_in);
				if (webView.canZoomIn()) {
					zoomInMenu.setEnabled(true);
				} else {
					zoomInMenu.setEnabled(false);
				}

				MenuItem zoomOutMenu = menu.findItem(R.id.btn_zoom_out);
				if (webView.canZoomOut()) {
					zoomOutMenu.setEnabled(true);
				} else {
					zoomOutMenu.setEnabled(false);
				}
			}

			MenuItem previousMenu = menu.findItem(R.id.btn_previous);
			ChmEntry entry = book.getPreviousEntryWithPage(chmMetaCopy.recentChmPath);
			if (entry != null) {
				previousMenu.setEnabled(true);
			} else {
				previousMenu.setEnabled(false);
			}

			MenuItem nextMenu = menu.findItem(R.id.btn_next);
			entry = book.getNextEntryWithPage(chmMetaCopy.recentChmPath);
			if (entry != null) {
				nextMenu.setEnabled(true);
			} else {
				nextMenu.setEnabled(false);
			}

			MenuItem bookmarkMenu = menu.findItem(R.id.btn_bookmark);
			if (chmMetaCopy.currentPath == null) {
				bookmarkMenu.setEnabled(false);
			} else {
				bookmarkMenu.setEnabled(true);
				if (this.alreadyBookmark()) {
					bookmarkMenu.setIcon(R.drawable.bookmark_undo);
				} else {
					bookmarkMenu.setIcon(R.drawable.bookmark);
				}
			}

			MenuItem searchMenu = menu.findItem(R.id.btn_search);
			if (book.canSearch()) {
				searchMenu.setEnabled(true);
			} else {
				searchMenu.setEnabled(false);
			}

			MenuItem orientationAuto = menu.findItem(R.id.btn_screen_auto);
			MenuItem orientationPortrait = menu.findItem(R.id.btn_screen_portrait);
			MenuItem orientationLandscape = menu.findItem(R.id.btn_screen_landscape);
			orientationAuto.setIcon(null);
			orientationPortrait.setIcon(null);
			orientationLandscape.setIcon(null);
			if (chmMetaCopy.orientation == Constants.ORIENTATION_AUTO) {
				orientationAuto.setIcon(R.drawable.check);
				orientationAuto.getIcon().setVisible(true, false);
			} else if (chmMetaCopy.orientation == Constants.ORIENTATION_PORTRAIT) {
				orientationPortrait.setIcon(R.drawable.check);
				orientationPortrait.getIcon().setVisible(true, false);
			} else {
				orientationLandscape.setIcon(R.drawable.check);
				orientationLandscape.getIcon().setVisible(true, false);
			}

			MenuItem modeMenu = menu.findItem(R.id.btn_mode);
			if (nightMode) {
				modeMenu.setTitle(R.string.day_mode);
			} else {
				modeMenu.setTitle(R.string.night_mode);
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		ChmBookShare.book = null;
		
		if (book != null) {
			book.close();
		}
		
		if (asyncHandler != null) {
			asyncHandler.getLooper().quit();
		}
		
		if (adLoader != null) {
			adLoader.destroyAd();
		}
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			int offset = 400;
			if (webView.getScrollY() < offset) {
				offset = webView.getScrollY();
			}
			webView.scrollBy(0, -offset);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			webView.scrollBy(0, 400);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.btn_zoom_in) {
			webView.zoomIn();
			// need to refresh after zoom
			invalidateOptionsMenu();
		} else if (itemId == R.id.btn_zoom_out) {
			webView.zoomOut();
			invalidateOptionsMenu();
		} else if (itemId == R.id.btn_backward) {
			webView.goBack();
		} else if (itemId == R.id.btn_forward) {
			webView.goForward();
		} else if (itemId == R.id.btn_next) {
			loadNext();
		} else if (itemId == R.id.btn_previous) {
			loadPrevious();
		} else if (itemId == R.id.btn_toc) {
			showToc();
		} else if (itemId == R.id.btn_bookmark) {
			bookmark();
		} else if (itemId == R.id.btn_search) {
			doSearch();
		} else if (itemId == R.id.btn_find) {
			doFind(true);
		} else if (itemId == R.id.btn_encoding) {
			setEncoding();
		} else if (itemId == R.id.btn_screen_auto) {
			setOrientation(Constants.ORIENTATION_AUTO);
		} else if (itemId == R.id.btn_screen_portrait) {
			setOrientation(Constants.ORIENTATION_PORTRAIT);
		} else if (itemId == R.id.btn_screen_landscape) {
			setOrientation(Constants.ORIENTATION_LANDSCAPE);
		} else if (itemId == R.id.btn_full_screen) {
			this.setFullScreen();
		} else if (itemId == R.id.btn_quit) {
			this.finish();
		} else if (itemId == R.id.btn_backward_option) {
			webView.goBack();
		} else if (itemId == R.id.btn_next_option) {
			loadNext();
		} else if (itemId == R.id.btn_full_screen_option) {
			setFullScreen();
		} else if (itemId == R.id.btn_brightness) {
			showBrightnessMask(true);
		} else if (itemId == R.id.btn_mode) {
			if (nightMode) {
				setMode(false, false);
			} else {
				setMode(true, false);
			}
		} else if (itemId == android.R.id.home) {
			if (book != null) {
				loadPath(book.getMainPath());
			}
		}
		
		return true;
	}

	@Override
	public void onPause() {
		if (chmMetaCopy != null) {
			updateChmMetaData();
			ChmManager.mgr().saveChm(chmMetaCopy);
		}

		if (this.defaultTimeOut != -100) {
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT, defaultTimeOut);
		}

		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		chmMetaCopy = savedInstanceState.getParcelable(Constants.INTENT_CHM_META);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.defaultTimeOut != -100) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 180000);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (chmMetaCopy != null) {
			outState.putParcelable(Constants.INTENT_CHM_META, chmMetaCopy);
		}
	}

    @Override
    public void onStart() {
      super.onStart();
      // Ad visibility and the EasyTracker session are paired with onStop.
      adLoader.show();
      EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      adLoader.hide();
      EasyTracker.getInstance(this).activityStop(this);
    }
    
	/**
	 * Stores the choice in the meta so it is saved with the book. From API 9 the sensor variants
	 * allow both directions of portrait or landscape. Any other value only changes the stored
	 * number.
	 */
	public void setOrientation(int orientationIndex) {
		chmMetaCopy.orientation = orientationIndex;
		
		if (orientationIndex == Constants.ORIENTATION_AUTO) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		} else if (orientationIndex == Constants.ORIENTATION_PORTRAIT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else if (orientationIndex == Constants.ORIENTATION_LANDSCAPE) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		
		invalidateOptionsMenu();
	}

    /**
     * Matches on book file and current page path.
     */
    private boolean alreadyBookmark() {
    	return BookmarkManager.mgr().find(chmMetaCopy.file, chmMetaCopy.currentPath) != null;
    }
    
	// ////////////////////////////////////////////
	private WebViewClient webViewClient = new WebViewClient() {
		// Scroll restore applies only to the first page loaded, which is the page reopened from
		// the saved state.
		private boolean firstPage = true;

		public void onPageFinished(WebView view, String url) {
			loadingMask.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			
			if (firstPage) {
				webView.scrollTo(0, restoreScroll(webView, chmMetaCopy.scroll));
			}
			
			if (book != null && book.pageScale > 0) {
				reflow(webView, book.pageScale);
			}
			
			firstPage = false;
			
			if (inSearchMode) {
				highlightFindText(findText.getText().toString());
			}
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			String path = getPathFromUrl(url);
			// URLs outside the provider set currentPath to null, which disables the bookmark item,
			// but recentChmPath keeps the last book page.
			chmMetaCopy.currentPath = path;
			if (path != null) {
				// normal link
				chmMetaCopy.recentChmPath = path;
			}
			
			// Uses book.pageScale, so this assumes the book opened before any page load starts, as
			// init guarantees.
			webView.setInitialScale(book.pageScale);
			loadingMask.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}

		public void onScaleChanged(WebView view, float oldScale, float newScale) {
			if (book != null) {
				// Example: newScale 1.25 is stored as 125 and reflowed at that percent.
				book.pageScale = (int) (newScale * 100);
				reflow(webView, book.pageScale);
			}
		}
	};

	/**
	 * Handed to ChmWebView.init in onCreate; the implementation there reflows the page at the
	 * given percent scale.
	 */
	public interface ChmWebViewListener {
		public void onZoom(int scale);
	}
}
