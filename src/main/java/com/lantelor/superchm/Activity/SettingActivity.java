package com.lantelor.superchm.Activity;

import com.actionbarsherlock.app.SherlockActivity;

public class SettingActivity extends SherlockActivity {
}
