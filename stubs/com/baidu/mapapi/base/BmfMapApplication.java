package com.baidu.mapapi.base;

import android.app.Application;

/** Stand-in for the map plug-in's Application: a plain Application. */
public class BmfMapApplication extends Application {
}
