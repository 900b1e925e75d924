/*
 * Coordinates in-app message display across the app's activities through one shared instance. b()
 * registers, once per process, an activity tracker. The tracker keeps the resumed activity in a
 * soft reference and the page class name in c, closes an open message when another page resumes or
 * the page is destroyed, and looks up messages for each new page. The other public methods pass
 * receivers and show or hide requests to b.a(), convert maps or notification messages into
 * MobPushInAppMessage, and either show a message on the current activity or hand it to e.b.u.
 */
package com.mob.pushsdk.b;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushInAppMessageReceiver;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.b.a.a;
import com.mob.pushsdk.b.a.b;
import com.mob.pushsdk.g.e.d;
import com.mob.pushsdk.k.j;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {

	private static final a_2 a_4 = new a_2();
	/**
	 * Static, so the compareAndSet in b() lets only the first call register a tracker, however
	 * often b() is invoked.
	 */
	private static final AtomicBoolean b_3 = new AtomicBoolean(false);
	private final Hashon e = new Hashon();
	/**
	 * Held softly so the singleton does not keep the activity strongly reachable; onDestroyed
	 * clears it when that same activity goes away.
	 */
	private SoftReference<Activity> d_361;
	/**
	 * Class name of the page whose messages were last looked up; it is not updated while b.a().b()
	 * is true.
	 */
	private String c;


	public static a_2 a() {
		return a_4;
	}

	public void b() {
		d.a(new d.a() {
			@Override
			public void a() {
				try {
					a.a("allPage");
					if(a_2.b_3.compareAndSet(false, true)) {
						//开始监听
						final ActivityTracker.Tracker tracker = new ActivityTracker.Tracker() {

							@Override
							public void onCreated(Activity activity, Bundle savedInstanceState) {

							}

							@Override
							public void onStarted(Activity activity) {

							}

							@Override
							public void onResumed(final Activity activity) {
								try {
									//记录当前Activity
									a_2.this.d_361 = new SoftReference<Activity>(activity);
									// When b.a().b() is true and the resumed activity is a
									// different page from c, b.a().c() is called before the check
									// below.
									if(b.a().b() && !TextUtils.isEmpty(a_2.this.c)) {
										if(!a_2.this.c.equals(activity.getComponentName().getClassName())) {
											com.mob.pushsdk.g.d.b.a().a("close od");
											b.a().c();
										}
									}
									if(b.a().b()) {
										com.mob.pushsdk.g.d.b.a().a("ia showing wait");
										return;
									}
									a_2.this.c = activity.getComponentName().getClassName();
									com.mob.pushsdk.g.d.b.a().a("ia pn:" + a_2.this.c);
									// Copied into a final local so the deferred work uses this
									// page even if c changes before it runs.
									final String page = a_2.this.c;
									d.a(new d.a() {
										@Override
										public void a() {
											com.mob.pushsdk.b.a.a.a(page);
											List<String> messageList = com.mob.pushsdk.e.b.t(page);
											// Page-specific messages from e.b.t take precedence;
											// e.b.R() is consulted only when this page has none.
											if (!com.mob.pushsdk.k.d.a(messageList)) {
												com.mob.pushsdk.g.d.b.a().a("ia ms:" + messageList.size());
												b.a().a(activity, messageList);
											} else {
												com.mob.pushsdk.g.d.b.a().a("ia pg:" + page + " no msg");
												//再查询是否有通知消息要显示.
												com.mob.pushsdk.g.d.b.a().a("ia check notify msg");
												List<String> messages = com.mob.pushsdk.e.b.R();
												if (!com.mob.pushsdk.k.d.a(messages)) {
													//有通知消息待展示
													com.mob.pushsdk.g.d.b.a().a("ia notify mgs:" + messages.size());
													com.mob.pushsdk.b.a.a.a("inAppNotify");
													a_2.this.a(activity, com.mob.pushsdk.e.b.R());
												} else {
													com.mob.pushsdk.g.d.b.a().a("ia no notify msg");
												}
											}
										}
									});
								} catch (Throwable t) {
									com.mob.pushsdk.g.d.b.a().a(t);
								}
							}

							@Override
							public void onPaused(Activity activity) {

							}

							@Override
							public void onStopped(Activity activity) {

							}

							@Override
							public void onSaveInstanceState(Activity activity, Bundle outState) {
							}

							@Override
							public void onDestroyed(Activity activity) {
								try {
									// Compared by identity so that destroying an older activity
									// does not clear the reference to a newer one.
									if(a_2.this.d_361 != null && a_2.this.d_361.get() == activity) {
										a_2.this.d_361 = null;
									}
									// Only the destruction of the recorded page calls b.a().d();
									// destroying any other activity leaves the display alone.
									if(!TextUtils.isEmpty(a_2.this.c) && a_2.this.c.equals(activity.getComponentName().getClassName())) {
										if(b.a().b()) {
											com.mob.pushsdk.g.d.b.a().a("close rp destroy");
											b.a().d();
										}
									}
								} catch (Throwable t) {
									com.mob.pushsdk.g.d.b.a().a(t);
								}

							}
						};
						ActivityTracker.getInstance(MobSDK.getContext()).addTracker(tracker);
					}
				} catch (Throwable t) {
					com.mob.pushsdk.g.d.b.a().a(t);
				}
			}

		});
	}

	/**
	 * 设置触达事件回调
	 */
	public void a(final MobPushInAppMessageReceiver receiver) {
		try {
			b.a().a(receiver);
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}

	}

	/**
	 * java层主动触发展示
	 */
	public void a(final MobPushInAppMessage inAppMessage) {
		try {
			b.a().a(true, inAppMessage);
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}
	}

	/**
	 * java层主动隐藏
	 */
	public void b(final MobPushInAppMessage inAppMessage) {
		try {
			b.a().a(false, inAppMessage);
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}
	}

	/**
	 * Returns null for an empty map, as judged by d.a, or when a.a throws.
	 */
	public MobPushInAppMessage a(Map<String, Object> data) {
		try {
			if (!com.mob.pushsdk.k.d.a(data)) {
				return a.a(data);
			}
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}
		return null;
	}


	/**
	 * Copies fields through a JSON round trip with Hashon, then sets style 5 and click type 3;
	 * returns null on any failure.
	 */
	public MobPushInAppMessage a(MobPushNotifyMessage notifyMessage) {
		try {
			String notifyJson = e.fromObject(notifyMessage);
			MobPushInAppMessage inAppMessage = e.fromJson(notifyJson, MobPushInAppMessage.class);
			inAppMessage.setStyle(5);
			inAppMessage.setClickType(3);
			return inAppMessage;
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
			return null;
		}
	}

	public void c(final MobPushInAppMessage mobPushInAppMessage) {
		try {
			if(j.a(mobPushInAppMessage)) {
				com.mob.pushsdk.g.d.b.a().a("message null");
				return;
			}

			String message = e.fromObject(mobPushInAppMessage);
			boolean showing = b.a().b();
			// Both the reference and its referent are checked because the garbage collector can
			// clear a soft reference at any time.
			final boolean hasPageActivity = j.b(d_361) &&
					j.b(d_361.get());

			// Shows at once only when b.a().b() is false and a resumed activity is known;
			// otherwise the JSON goes to e.b.u instead of being shown.
			if(!showing && hasPageActivity) {
				final Activity activity = d_361.get();
				com.mob.pushsdk.g.d.b
						.a()
						.a(
								mobPushInAppMessage.getMessageId()
										+ " sw ia nty on:" + activity.getComponentName().getClassName());
				List<String> messageJsons = new ArrayList<String>();
				messageJsons.add(message);
				a(activity, messageJsons);
			} else {
				com.mob.pushsdk.g.d.b
						.a()
						.a(
								"ia wait show,showing:"
										+ showing + ",hasActivity:" + hasPageActivity);
				com.mob.pushsdk.e.b.u(message);
			}
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}
	}

	/**
	 * Requests the app name and application info for this package asynchronously through DH, then
	 * passes the messages, an icon and the app name to b.a() from the callback.
	 */
	private void a(
			final Activity activity,
			final List<String> inAppNotifyMessage) {
		try {

			if(com.mob.pushsdk.k.d.a(inAppNotifyMessage)) {
				com.mob.pushsdk.g.d.b.a().a("inAppNotifyMessage null");
			} else {
				DH
						.requester(MobSDK.getContext())
						.getAInfoForPkg(DH.SyncMtd.getPackageName(), 0)
						.getAppName()
						.request(new DH.DHResponder() {
							@Override
							public void onResponse(DH.DHResponse response) {
								int icon = 0;
								try {
									// A value from e.b.p() of 1 or more wins, e.g. 7 is passed as
									// 7, while 0 selects the app's own icon. If the lookup throws,
									// icon stays 0 and display still proceeds.
									if(com.mob.pushsdk.e.b.p() < 1) {
										icon = response.getAInfoForPkg().icon;
									} else {
										icon = com.mob.pushsdk.e.b.p();
									}
								} catch (Throwable t) {
									com.mob.pushsdk.g.d.b.a().d(t);
								}
								b.a().a(activity, inAppNotifyMessage, icon, response.getAppName());
							}
						});
			}
		} catch (Throwable t) {
			com.mob.pushsdk.g.d.b.a().a(t);
		}
	}

}
