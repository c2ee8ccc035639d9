/*
 * Stand-in for the gdx-facebook library (a Facebook sign-in service that is not served here).
 * Nobody is signed in until a test's own call to setAccount names an account; signIn then
 * succeeds with its token, else is cancelled. A graph request for "me" with the current token
 * answers the account's id and name; any other request fails.
 */
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

public class GDXFacebook {
    private String token, id, name;
    private GDXFacebookAccessToken currentToken;

    public void setAccount(String token, String id, String name) {
        this.token = token;
        this.id = id;
        this.name = name;
    }

    public void signIn(SignInMode mode, Array<String> permissions, GDXFacebookCallback<SignInResult> callback) {
        if (token == null) {
            callback.onCancel();
            return;
        }
        currentToken = new GDXFacebookAccessToken(token);
        callback.onSuccess(new SignInResult(currentToken));
    }

    public void newGraphRequest(GDXFacebookGraphRequest request, GDXFacebookCallback<JsonResult> callback) {
        if (!"me".equals(request.getNode()) || !request.isUseCurrentAccessToken() || currentToken == null) {
            callback.onError(new GDXFacebookError("Graph request refused: " + request.getNode()));
            return;
        }
        JsonValue me = new JsonValue(JsonValue.ValueType.object);
        me.addChild("id", new JsonValue(id));
        me.addChild("name", new JsonValue(name));
        callback.onSuccess(new JsonResult(me));
    }
}
