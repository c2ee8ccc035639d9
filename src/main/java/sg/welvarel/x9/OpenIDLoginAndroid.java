/*
 * Wraps Facebook and the Play store for the game on Android, using the gdx-facebook library, Graph
 * HTTP calls and intents. It covers sign-in, page likes, feed sharing, app invites and store
 * rating. install must run before loginFacebook, since a null gdxFacebook makes sign-in fail. A
 * successful sign-in stores the token, id and name that the later like check reads. like, vote and
 * shareBackup save a callback and set an isHandled flag, and the matching on...CallBack method
 * reports true once and clears both. Share and invite results come back through the completion
 * listener in showDialogWithoutNotificationBar.
 */
package sg.welvarel.x9;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import b.a.h.a.a_2;
import b.a.h.a.c;
import b.a.h.a.d;
import b.a.h.a.e;
import b.a.h.a.f;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.WebDialog;

import de.tomgrill.gdxfacebook.core.GDXFacebook;
import de.tomgrill.gdxfacebook.core.GDXFacebookCallback;
import de.tomgrill.gdxfacebook.core.GDXFacebookConfig;
import de.tomgrill.gdxfacebook.core.GDXFacebookError;
import de.tomgrill.gdxfacebook.core.GDXFacebookGraphRequest;
import de.tomgrill.gdxfacebook.core.GDXFacebookSystem;
import de.tomgrill.gdxfacebook.core.JsonResult;
import de.tomgrill.gdxfacebook.core.SignInMode;
import de.tomgrill.gdxfacebook.core.SignInResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.a.b_2;
import org.a.c_2;
import org.json.JSONObject;

import sg.welvarel.x9.fb.data.JSONObjectDecode;
import sg.welvarel.x9.fb.data.Person;
import sg.welvarel.x9.fb.util.Util;
import sg.welvarel.x9.util.Base64;

public class OpenIDLoginAndroid implements a_2{
	static final b_2 logger = c_2.a(OpenIDLoginAndroid.class);

	private ProgressDialog dialog;
	/**
	 * Each flag works with its saved callback: the matching on...CallBack method acts only while
	 * both are set, then clears both. share() sets the callback but not isHandledShare; only
	 * shareBackup sets that flag.
	 */
	public boolean isHandledLike, isHandledShare, isHandledVote;
	private d facebookLikeCallBack;
	e facebookShareCallBack;
	c inviteCallBack;
	f voteCallback;
	/**
	 * The request code given to startActivityForResult on every path of like.
	 */
	public static final int FB_LIKE_CODE = 99999;
	Activity activity;
	GDXFacebook gdxFacebook;
	/**
	 * Empty until loginFacebook and request succeed; onLikeCallBack passes token and fbId straight
	 * into the Graph likes URL.
	 */
	String token = "", fbId = "", userName = "";
	private String pageId;
	/**
	 * State of the one open WebDialog. dialogAction picks which branch of the completion listener
	 * runs, and all three are reset to null when it completes.
	 */
	WebDialog webDialog = null;
	String dialogAction = null;
	Bundle dialogParams = null;

	public OpenIDLoginAndroid() {}
	/**
	 * Every intent, toast and dialog below goes through this activity.
	 */
	public OpenIDLoginAndroid(Activity activity) {
		this.activity = activity;
		
	}
	@Override
	public void vote(f callback) {
		try {
			// The callback and flag are set before the launch, so onVoteCallBack can report
			// whichever store path opened.
			voteCallback = callback;
			isHandledVote = true;
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}		
	}
	@Override
	public void install(){
		try {
			// A failure here is only printed and leaves gdxFacebook null. loginFacebook then
			// throws inside its try and reports the sign-in failure message.
			GDXFacebookConfig config = new GDXFacebookConfig();
			// The app id is kept Base64-encoded in a constant and decoded to a String here.
			config.APP_ID = new String(Base64.decode(b.a.d.d.a_2.d));
			config.PREF_FILENAME = b.a.d.d.a_2.k;
			config.GRAPH_API_VERSION = "v2.6";
			gdxFacebook = GDXFacebookSystem.install(config);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void loginFacebook(final b.a.h.a.b_2 callBack) {
		try {
			logger.c("FB SINGING....");
			
			Array<String> permissions = new Array<String>();
			permissions.add("email");
			permissions.add("public_profile");
			permissions.add("user_friends");
			// Sign-in is asynchronous and this method returns at once. The callback hears success
			// only after the follow-up Graph call in request.
			gdxFacebook.signIn(SignInMode.READ, permissions, new GDXFacebookCallback<SignInResult>() {
				@Override
				public void onSuccess(SignInResult result) {
					logger.c("FB SUCCES" + result);

					// Only the token is kept here; request fills the id and name.
					token = result.getAccessToken().getToken();
					request(callBack);
				}

				@Override
				public void onError(GDXFacebookError error) {
					logger.c("FB SINGING...." + error);

					// Error, cancel, failure and a thrown exception all give the one-argument a
					// the same message.
					callBack.a("Can not signin fb");
				}

				@Override
				public void onCancel() {
					logger.c("FB CANCEL");

					callBack.a("Can not signin fb");

				}

				@Override
				public void onFail(Throwable t) {
					logger.c("FB FAIL" + t);

					callBack.a("Can not signin fb");
				}
			});
			
		} catch (Exception e) {
			callBack.a("Can not signin fb");
		}
	}

	public boolean checkValidToken(String accessToken) {		
		return true;
	}
	public void loginFacebook(String token, b.a.h.a.b_2 callBack) {		
	}
	public String checkFbAccessToken() {
		return null;
	}

	/**
	 * Fetches the "me" node with the current sign-in's token. On success it stores id and name and
	 * passes token, id and name to the three-argument a. Every other outcome gives the
	 * one-argument a a single message.
	 */
	public void request(final b.a.h.a.b_2 callBack) {

		GDXFacebookGraphRequest request = new GDXFacebookGraphRequest();
		request.setNode("me");
		request.useCurrentAccessToken();
		gdxFacebook.newGraphRequest(request, new GDXFacebookCallback<JsonResult>() {
			@Override
			public void onSuccess(JsonResult jsonResult) {
				JsonValue jsonValue = jsonResult.getJsonValue();
				fbId = jsonValue.getString("id");
				userName = jsonValue.getString("name");
				callBack.a(token, fbId, userName);
			}

			@Override
			public void onError(GDXFacebookError error) {
				callBack.a("Can not get fb info");
			}

			@Override
			public void onCancel() {
				callBack.a("Can not get fb info");
			}

			@Override
			public void onFail(Throwable t) {
				callBack.a("Can not get fb info");
			}
		});

	}

	/**
	 * Blocking HTTP GET on the caller's thread, which is why onLikeCallBack calls it from a
	 * worker. It returns the time of the first entry in data, or "" when data is absent or empty.
	 * A response with an error key, or any network or parse failure, is rethrown as a plain
	 * Exception carrying the text.
	 */
	public String getPageLikes(String accessToken, String userId, String pageId) throws Exception {
		Bundle parameters = new Bundle();
		parameters.putString("format", "json");
		parameters.putString("access_token", accessToken);

		try {
			String url = "https://graph.facebook.com/v2.5/" + userId + "/likes/" + pageId;
			String txtResult = Util.openUrl(url, "GET", parameters);

			JSONObject obj = new JSONObject(txtResult);
			if (!obj.isNull("error")) {
				throw new Exception(txtResult);
			} else {
				String time = "";

				if (!obj.isNull("data")) {
					String json = obj.getString("data");
					JSONObjectDecode jsonObject = new JSONObjectDecode(json);
					if (jsonObject.length() > 0) {

						// Only the first entry's time is read; any further entries are ignored.
						time = jsonObject.getTime(0);
					}
				}
				return time;
			}
		} catch (Exception e) {
			throw new Exception(e.toString());
		}
	}

	public boolean isLike(String token, String id) {
		return false;
	}

	@Override
	public void like(String pageId, d callBack, String url) {
		this.facebookLikeCallBack = callBack;
		this.pageId = pageId;
		this.isHandledLike = true;
		
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			if (info != null && info.applicationInfo.enabled) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				activity.startActivityForResult(intent, FB_LIKE_CODE);
			} else {
				String pageUrl = "https://www.facebook.com/" + pageId;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				activity.startActivityForResult(intent, FB_LIKE_CODE);
			}
		} catch (Exception e1) {
			String pageUrl = "https://www.facebook.com/" + pageId;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			activity.startActivityForResult(intent, FB_LIKE_CODE);
		}

	}

	public void onLikeCallBack() {

		// One-shot. The callback and flag are cleared only after success. If getPageLikes throws,
		// nothing is reported and the flag stays set, so a later call tries again. The returned
		// time is only logged; the callback gets true even when it is "". The Graph request runs
		// off the UI thread; the answer and the toast come back on it.
		if (facebookLikeCallBack != null && isHandledLike) {
			Log.d("FB", "OnLikeCallBack");
			new Thread(new Runnable() {
				public void run() {
					try {
						String time = getPageLikes(token, fbId, pageId);
						Log.d("FB", "Timed Like:" + time);
						activity.runOnUiThread(new Runnable() {
							public void run() {
								try {
									facebookLikeCallBack.a(true);
									Toast.makeText(activity, "Cảm ơn bạn đã like fanpage.Chức bạn chơi game vui vẻ !", Toast.LENGTH_SHORT).show();
									facebookLikeCallBack = null;
									isHandledLike = false;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	/**
	 * Reports true without any server check, then clears the callback and flag, so a second call
	 * does nothing.
	 */
	public void onShareCallBack() {

		if (facebookShareCallBack != null && isHandledShare) {
			Log.d("FB", "OnShareCallBack");
			try {
				facebookShareCallBack.a(true);
				Toast.makeText(activity, "Cảm ơn bạn đã share app.Chức bạn chơi game vui vẻ !", Toast.LENGTH_SHORT).show();
				facebookShareCallBack = null;
				isHandledShare = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reports true whenever it is called after vote, then clears both fields, so it fires once per
	 * vote call.
	 */
	public void onVoteCallBack() {

		if (voteCallback != null && isHandledVote) {
			Log.d("FB", "OnVoteCallBack");
			try {
				voteCallback.a(true);
				Toast.makeText(activity, "Cảm ơn bạn đã bình chọn app.Chức bạn chơi game vui vẻ !", Toast.LENGTH_SHORT).show();
				voteCallback = null;
				isHandledVote = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void share(e callBack, String message, final String link, final String name, final String description) {
		facebookShareCallBack = callBack;
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Bundle params = new Bundle();
					params.putString("link", link);
					params.putString("name", name);
					params.putString("caption", name);
					params.putString("description", description);
					showDialogWithoutNotificationBar("feed", params);
				}
			});

		} catch (Exception e) {
		}
	}
	
	public void shareBackup(e callBack, String message, final String link, String name, String description) {
		try {
			facebookShareCallBack = callBack;
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			isHandledShare = true;
			List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
			if (!resInfo.isEmpty()) {
				boolean found = false;
				for (ResolveInfo info : resInfo) {

					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					if (info.activityInfo.packageName.contains("com.facebook.katana")
							|| info.activityInfo.name.contains("com.facebook.katana")) {

						shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, name);
						shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, description + link);
						ComponentName comp = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
						shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						shareIntent.setComponent(comp);
						activity.startActivity(shareIntent);
						found = true;
						break;
					}
				}
				if (!found) { // Facebook not found
					String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + link;
					Intent shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
					activity.startActivity(shareIntent);
				}

			}
		} catch (Exception e2) {
			Log.v("VM", "Exception while share link oncom.facebook.katana " + e2.getMessage());
		}

	}
	

    /**
     * Builds and shows a WebDialog for action with params, and routes its single completion to the
     * share or invite callback. dialogAction is set before show() so the listener knows which
     * action finished.
     */
    final void showDialogWithoutNotificationBar(String action, Bundle params) {
        webDialog = new WebDialog.Builder(activity, action, params)
        		.setOnCompleteListener(new WebDialog.OnCompleteListener() {
                    public void onComplete(Bundle bundle, FacebookException err) {

                    	// On any error, each callback that is set is told of failure: a(false) for
                    	// share, a(null) for invite. Cancel and other errors differ only in the
                    	// toast.
                    	if(err != null) {
                    		if (err instanceof FacebookOperationCanceledException) {
	                    		Toast.makeText(activity.getApplicationContext(), "Huỷ thao tác", Toast.LENGTH_SHORT).show();
	                    		
	                    		if (facebookShareCallBack != null) {
	                    			facebookShareCallBack.a(false);
				    			}
	                    		if (inviteCallBack != null) {
	                    			inviteCallBack.a(null);
				    			}
                    		} else {
	                    		Toast.makeText(activity.getApplicationContext(), "Lỗi mạng. Vui lòng thử lại.", Toast.LENGTH_SHORT).show();
	                    		
	                    		if (facebookShareCallBack != null) {
	                    			facebookShareCallBack.a(false);
				    			}
	                    		if (inviteCallBack != null) {
	                    			inviteCallBack.a(null);
				    			}
                    		}
                    	} else {
                    		// A feed post counts as done only when the result bundle holds a
                    		// post_id; without one it is reported as a cancel.
                    		if(dialogAction.equalsIgnoreCase("feed")) {              	
     			    			String id = bundle.getString("post_id");
     			    			Log.i("TAG", "POSTID:" + id);
     			    			if (id != null) {
     			    				Toast.makeText(activity.getApplicationContext(), "Cảm ơn bạn đã chia se game của chúng tôi.", Toast.LENGTH_SHORT).show();
     			    				if (facebookShareCallBack != null) {
     			    					facebookShareCallBack.a(true);
     			    				}
     			    			} else {
     			    				Toast.makeText(activity, "Huỷ thao tác", Toast.LENGTH_SHORT).show();
     			    				
     			    				if (facebookShareCallBack != null) {
     			    					facebookShareCallBack.a(false);
                     			} 	       	
     			    			}
                     		}   
                    		if(dialogAction.equalsIgnoreCase("apprequests")) {  
			    					String reqID = bundle.getString("request");
			    					List<String> to = new ArrayList<String>();
			    					int i = 0;
			    					// Recipients come back as keys to[0], to[1] and so on, read in
			    					// order up to the first missing index. With three recipients
			    					// the loop reads to[0] to to[2] and stops at to[3].
			    					for (;; i++) {
			    						String key = "to" + "[" + i + "]";
			    						String recipientId = bundle.getString(key);
			    						if (recipientId == null){
			    							break;
			    						}
			    						to.add(recipientId); //lấy từ fb
			    					}
									Log.i("TAG", " onComplete to " + to);
									Log.i("TAG", " onComplete reqID " + reqID);
									
			    					// Success depends on a request id being present; an empty
			    					// recipient list with a request id is still passed on.
			    					if (reqID != null) {
			    						Toast.makeText(activity.getApplicationContext(), "Cảm ơn bạn đã gửi lời mời.", Toast.LENGTH_SHORT).show();
			    						if (inviteCallBack != null) {
			    							inviteCallBack.a(to);
			    				    	}
			    					} else {
			    						if (inviteCallBack != null) {
			    							inviteCallBack.a(null);
			    				    	}
			    						Toast.makeText(activity, "Huỷ thao tác", Toast.LENGTH_SHORT).show();
			    					}                	
     		    			} 
                    		}
                    		
                    		// Runs after every completion, error or not, so the next dialog starts
                    		// from cleared state.
                    		webDialog = null;
                    		dialogAction = null;
                    		dialogParams = null;
                    	}
                    })
                    .build();

        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogAction = action;
        dialogParams = params;
        webDialog.show();
    }
    
    /**
     * Gathers the invitable friend ids on a worker thread, because getInvitableFriends blocks on
     * the network. It then shows the apprequests dialog with those ids on the UI thread. Any
     * exception on the worker is swallowed, so no dialog appears and the callback is not called.
     */
    public void invite(c callBack, final String message, final String title, final List<Long> ids, final int numberInvite) {
		inviteCallBack = callBack;
		
		try {
			// The Graph requests run off the UI thread; the dialog is shown on it.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						final Bundle  params = new Bundle();
					    params.putString("message", "Vui vẻ với game bài 1102.");
					    List<Person> invitableFriends = getInvitableFriends(message, numberInvite, ids);
					    String[] listPersonID = new String[invitableFriends.size()];
					    for (int i = 0; i < invitableFriends.size(); i++) {
							listPersonID[i] = invitableFriends.get(i).getId();
						}
					    // All ids go into one comma-separated to value; an empty list gives an
					    // empty string.
					    params.putString("to", TextUtils.join(",", listPersonID));
					    
					    params.putString("redirect_uri", title);
					    // The same number is used as the collection limit in getInvitableFriends.
					    params.putString("max_recipients", String.valueOf(numberInvite));
					    params.putString("filters", "app_non_users");
					    
					    activity.runOnUiThread(new Runnable() {
					    	public void run() {
					    		showDialogWithoutNotificationBar("apprequests", params);
					    	}
					    });
					} catch (Exception e) {
					}	
				}
			}).start();
		
		} catch (Exception e) {
		}
	}

	/**
	 * Pages through invitable_friends, collecting at most limit people in total; a negative limit
	 * means no cap. On each page, the first existingInvites.size() entries are skipped by
	 * position, not by id. Example: limit 5 and three existing invites, with an 8-entry page:
	 * entries 3–7 are added, shuffled, and all 5 are taken, so paging stops. On any error the
	 * people gathered so far are returned.
	 */
	final List<Person> getInvitableFriends(String accessToken, int limit, List<Long> existingInvites) {
		// Size of the page just read; a page with no entries ends the loop.
		int count = 0;
		int isNext = 0;
		// People taken so far across all pages, compared against limit in both loops.
		int countLoop = 0;
		Bundle parameters = new Bundle();
		parameters.putString("format", "json");
		parameters.putString("access_token", accessToken);
		parameters.putString("fields", "id,first_name,picture");

		List<Person> list = new ArrayList<Person>();
		List<Person> filterList = new ArrayList<Person>();
		try {
			String url = "https://graph.facebook.com/v2.5/me/invitable_friends";// GET
			String txtResult = Util.openUrl(url, "GET", parameters);
			JSONObject obj = new JSONObject(txtResult);
			if (!obj.isNull("error")) {
				throw new Exception(txtResult);
			} else {

				do {
					// a page without a "next" link ends the paging
					isNext = 0;
					obj = new JSONObject(txtResult);
					if (!obj.isNull("data")) {
						String json = obj.getString("data");
						JSONObjectDecode jsonObject = new JSONObjectDecode(json);
						count = jsonObject.length();
						int skip = 0;
						if (existingInvites != null && existingInvites.size() > 0) {
							skip = existingInvites.size();
						}
						// only this page's people, so earlier pages are not taken twice
						list.clear();
						for (int i = skip; i < jsonObject.length(); i++) {
							Person person = jsonObject.getPerson(i);
							list.add(person);
						}
						Collections.shuffle(list);
						// countLoop rises only with each person taken, so the cap carries over
						// from page to page.
						for (int i = 0; i < list.size() && (countLoop < limit || limit < 0); i++, countLoop++) {
							filterList.add(list.get(i));
						}

						if (!obj.isNull("paging")) {
							String nextJson = obj.getString("paging");
							JSONObject newJsonObject = new JSONObject(nextJson);
							if (!newJsonObject.isNull("next")) {

								String nextUrl = newJsonObject.getString("next");
								// Takes everything after the last until= in the next URL. If there
								// is no until=, lastIndexOf gives -1, the substring starts at
								// index 5, and it is not empty, so paging goes on.
								String until = nextUrl.substring(nextUrl.lastIndexOf("until=") + 6, nextUrl.length());

								// Paging stops when until is empty or the cap is reached;
								// otherwise the next page is fetched here.
								if ("".equals(until) || !(countLoop < limit || limit < 0)) {
									isNext = 0;
								} else {
									txtResult = Util.openUrl(nextUrl, "GET", new Bundle());
									JSONObject nextObj = new JSONObject(txtResult);
									if (!nextObj.isNull("error")) {
										throw new Exception(txtResult);
									} else {
										isNext = 1;
									}
								}
							}
						}
					}
				} while (isNext == 1 && count > 0 && (countLoop < limit || limit < 0));
			}
			return filterList;
		} catch (Exception e) {
			return filterList;
		}
	}
}
