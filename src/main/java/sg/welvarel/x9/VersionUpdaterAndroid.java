/*
 * Sends the user to an update page for the link in a version record, opening it in whatever app
 * handles the URI.
 */
package sg.welvarel.x9;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import b.a.a.f.c.d;
import b.a.a.f.c.j;

public class VersionUpdaterAndroid implements j {

	Activity activity;
	public VersionUpdaterAndroid(Activity app) {
		this.activity = app;
	}
	
	@Override
	public void updateVersion(d versionInfo) {
		parseUrl(versionInfo.b());
	}
	
	public void parseUrl(String link) {
		String marketUri = "market://details?id=" + activity.getPackageName();
		if (link != null && !link.equalsIgnoreCase("")) {
			if (!link.startsWith("http")) {
				link = "market://details?id=" + link;
			}
		} else {
			//default
			link = marketUri;
		}

		try {
			Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			browse.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			activity.startActivity(browse);
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}

}
