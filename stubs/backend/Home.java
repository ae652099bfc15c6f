/*
 * The backend stand-in's home page configuration (see Backend): the home tab reads its background
 * picture from getLocalHomePage. The stand-in has no pictures, so it names none and the tab keeps
 * its default background.
 */
package backend;

import org.json.JSONObject;

public final class Home {

    private Home() {
    }

    static void register() {
        Backend.register("ACCommon", "getLocalHomePage", call -> call.ok()
                .put("backgroundimageInfo", new JSONObject().put("imageUrl", "").put("imageBigUrl", "")));
    }
}
