/*
 * Home screen listing CHM books through ChmListAdapter. The adapter's scan listener may be called
 * from another thread, so each callback posts its work through runOnUiThread, adding found books
 * and toggling the scanning flag. Each toggle redraws the menu, so a spinner replaces the scan
 * item while a scan runs. Tapping a row opens the book in ChmActivity unless its file is gone, in
 * which case the user is offered removal of the entry; a long press opens a delete menu. Results
 * from the reader and settings screens update the list, and ads and pro-release billing are
 * created here and released in onDestroy.
 */
package com.lantelor.superchm.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.Window;
import com.google.analytics.tracking.android.EasyTracker;
import com.lantelor.superad.AdLoader;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;
import com.lantelor.superchm.model.ChmMeta;
import com.lantelor.superchm.util.BillingLoader;
import com.lantelor.superchm.util.LogUtil;

import java.io.File;

public class MainActivity extends SherlockActivity {

	/**
	 * Item id of the only context menu entry; onContextItemSelected does not check it.
	 */
	public static final int CHM_ACTION_DELETE = 1;

	ListView chmListView;

	ChmListAdapter adapter;

	ChmMeta selectChmMeta;
	
	private AdLoader adLoader;
	private BillingLoader billingLoader;
	
	/**
	 * Only written on the UI thread by the scan listener and read by onCreateOptionsMenu.
	 */
	boolean scanning = false;
	
	private String releaseType;
	private boolean buyEnabled = true;
	private View adContainer;
	
	ChmScanListener chmScanListener = new ChmScanListener() {

		public void onChmFind(final ChmMeta cm) {
			runOnUiThread(new Runnable() {

				public void run() {
					adapter.addChmMeta(cm);
				}
			});
		}

		public void scanBegin() {
			runOnUiThread(new Runnable() {

				public void run() {
					scanning = true;
					// invalidateOptionsMenu makes onCreateOptionsMenu run again, which reads
					// scanning to swap the scan item for the progress spinner.
					invalidateOptionsMenu();
				}
				
			});
		}

		public void scanEnd() {
			runOnUiThread(new Runnable() {

				public void run() {
					scanning = false;
					invalidateOptionsMenu();
				}
				
			});
		}
		
	};

	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ChmTheme);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; this one provides the spinner
		// shown during a scan.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.main);
		
		// Any resource value other than exactly "true" hides the buy item.
		buyEnabled = "true".equals(getString(R.string.buy_enable));
		
		int runCount = ChmManager.mgr().getRunCount();

		if (runCount == 1) {
			LogUtil.sendStat(this);
		}

		chmListView = (ListView) findViewById(R.id.chm_list);
		adapter = new ChmListAdapter(this);
		chmListView.setAdapter(adapter);
		// The scan menu item repeats this call with true as the first argument.
		adapter.loadChmList(false, chmScanListener);

		chmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The book is read from the tag the adapter put on the row, not looked up by
				// position.
				final ChmMeta cm = (ChmMeta) view
						.getTag(R.id.key_chm_meta);
				File f = new File(cm.file);
				// For a book whose file no longer exists, the user is offered removal of the
				// entry; deleteChm gets false here and true from the context menu.
				if (!f.exists()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainActivity.this);
					builder.setTitle(R.string.delete_confirm_title).setMessage(
							R.string.delete_item_confirm_msg);
					builder.setPositiveButton(R.string.confirm,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									adapter.deleteChm(cm, false);
									dialog.dismiss();
								}
							});
					builder.setNegativeButton(R.string.cancel, null);
					builder.create().show();
					return;
				}
				Intent intent = new Intent(MainActivity.this, ChmActivity.class);
				intent.putExtra(Constants.INTENT_CHM_META, cm);

				// The reader answers with INTENT_CHM_RESULT and the updated metadata, which
				// onActivityResult applies.
				startActivityForResult(intent, Constants.INTENT_CHM_REQUEST);
			}
		});

		chmListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				menu.setHeaderTitle(R.string.chm_menu_header);
				menu.add(0, CHM_ACTION_DELETE, 0, R.string.chm_menu_delete);
			}
		});

		chmListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> l, View v,
					int position, long id) {
				// Remembers the book for onContextItemSelected; a row without a tag shows no menu,
				// but returning true still consumes the long press.
				ChmMeta cm = (ChmMeta) v.getTag(R.id.key_chm_meta);
				if (cm != null) {
					chmListView.showContextMenu();
					selectChmMeta = cm;
				}
				return true;
			}
		});
		
		releaseType = getString(R.string.release_type);
		adContainer = findViewById(R.id.ad_view);
		adLoader = new AdLoader(adContainer,getString(R.string.amazon_key), getString(R.string.mediation_key));
		
		// The pro release starts with ads off and lets the billing check decide through the ad
		// loader; any other release type shows ads.
		if ("pro_version".equals(releaseType)) {
			adLoader.disable();
			billingLoader = new BillingLoader(this);
			billingLoader.check(adLoader);
		} else {
			adLoader.enable();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		com.actionbarsherlock.view.MenuItem buyItem = menu.findItem(R.id.btn_buy);
		
		if (!buyEnabled) {
			buyItem.setVisible(false);
		}
		com.actionbarsherlock.view.MenuItem itemScan = menu.findItem(R.id.btn_scan);
		if (scanning) {
			setSupportProgressBarIndeterminateVisibility(true);
			itemScan.setVisible(false);
		} else {
			setSupportProgressBarIndeterminateVisibility(false);
			itemScan.setVisible(true);
		}
		return true;
	}

	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		int menuId = item.getItemId();
		if (menuId == R.id.btn_scan) {
			if (adapter != null) {
				adapter.loadChmList(true, chmScanListener);
			}
		} else if (menuId == R.id.btn_buy) {
			doBuy();
		} else if (menuId == R.id.btn_setting) {
			Intent intent = new Intent(this, SettingActivity.class);
			startActivityForResult(intent, Constants.INTENT_SETTING_REQUEST);
		}
		return true;
	}

	public boolean onContextItemSelected(MenuItem item) {
		// Any context item leads to the delete confirmation for the book last chosen by long
		// press.
		if (selectChmMeta != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
	        builder.setTitle(R.string.delete_confirm_title)
	               .setMessage(R.string.delete_confirm_msg);
	        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	adapter.deleteChm(selectChmMeta, true);
	                dialog.dismiss();
	            }
	        });
	        builder.setNegativeButton(R.string.cancel, null);
	        builder.create().show();
		}
		
		return true;
	}
	
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the result code selects the branch, and the request code is ignored. A reader
		// result replaces the book's metadata before updateOrder runs, while a settings result
		// only calls updateOrder.
		if (resultCode == Constants.INTENT_CHM_RESULT) {
			ChmMeta cm = data.getParcelableExtra(Constants.INTENT_CHM_META);
			adapter.updateChmMeta(cm);
			adapter.updateOrder();
		} else if (resultCode == Constants.INTENT_SETTING_RESULT) {
			adapter.updateOrder();
		}
	}
	
	public void doBuy() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this);

		builder.setTitle(R.string.buy_rate).setMessage(
				R.string.buy_rate_msg);
		builder.setPositiveButton(R.string.buy,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						goPro();
						dialog.dismiss();
					}
				});
		// The negative button is used for the rate action, so the dialog has no cancel button.
		builder.setNegativeButton(R.string.rate,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						launchMarket();
						dialog.dismiss();
					}
				});

		builder.create().show();
	}
	
	public void goPro() {
		Resources res = getResources();
		Uri uri = Uri.parse(res.getString(R.string.pro_version_url));
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// If no app can open the store link, a toast is shown instead of letting the exception
		// escape.
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					R.string.couldnt_launch_market, Toast.LENGTH_SHORT).show();
		}

	}
	
	public void launchMarket() {
		Resources res = getResources();
		Uri uri = Uri.parse(res.getString(R.string.market_url));
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					R.string.couldnt_launch_market, Toast.LENGTH_SHORT).show();
		}
	}

	public void onStart() {
		super.onStart();
		// Ads and analytics both follow the visible span of the activity, from onStart to onStop.
		adLoader.show();
		EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {
		super.onStop();
		adLoader.hide();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	public void onDestroy() {
		if (adLoader != null) {
			adLoader.destroyAd();
		}
		// billingLoader exists only in the pro release, so it is null otherwise.
		if (billingLoader != null) {
			billingLoader.destroy();
		}
		super.onDestroy();
	}
}
