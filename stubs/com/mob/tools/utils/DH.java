package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mob.MobSDK;

/** Stand-in for the SDK tools' device helper: a package's info and label, from PackageManager. */
public class DH {
    public static DHRequester requester(Context context) {
        return new DHRequester(context.getPackageManager());
    }

    public static class SyncMtd {
        public static String getPackageName() {
            return MobSDK.getContext().getPackageName();
        }
    }

    public interface DHResponder {
        void onResponse(DHResponse response);
    }

    public static class DHRequester {
        private final PackageManager pm;
        private final DHResponse response = new DHResponse();

        DHRequester(PackageManager pm) {
            this.pm = pm;
        }

        public DHRequester getAInfoForPkg(String packageName, int flags) {
            try {
                response.info = pm.getApplicationInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return this;
        }

        public DHRequester getAppName() {
            response.appName = String.valueOf(pm.getApplicationLabel(response.info));
            return this;
        }

        public void request(DHResponder responder) {
            responder.onResponse(response);
        }
    }

    public static class DHResponse {
        private ApplicationInfo info;
        private String appName;

        public ApplicationInfo getAInfoForPkg() {
            return info;
        }

        public String getAppName() {
            return appName;
        }
    }
}
