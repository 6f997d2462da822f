/*
 * Pairs a JavaScript command string with a way to run it on a JavaFX WebEngine.
 */
package com.caltelix.map.marker;

import javafx.scene.web.WebEngine;

public interface IJavaScriptCommand {

    String getCommand();

    Object execute(WebEngine engine);
}
