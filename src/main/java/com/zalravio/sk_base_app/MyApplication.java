/*
 * Application class that declares nothing itself; all behaviour comes from BmfMapApplication.
 */
package com.zalravio.sk_base_app;

import com.baidu.mapapi.base.BmfMapApplication;

public class MyApplication extends BmfMapApplication {
}
