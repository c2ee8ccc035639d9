/*
 * Lets Robolectric load this provider without error while it adds no shadows or packages of its
 * own. Its only work is clearing ShadowDefaultRequestDirector's state at each reset, so FakeHttp
 * rules and sent requests from one test do not reach the next.
 */
package org.robolectric.shadows.httpclient;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Takes the place of shadows-httpclient 4.10.3's own provider, which lacks the
 * reset(ClassTracker) that Robolectric 4.18.1 calls. Tests name ShadowDefaultRequestDirector in
 * their @Config.
 */
public class Shadows implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        ShadowDefaultRequestDirector.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
