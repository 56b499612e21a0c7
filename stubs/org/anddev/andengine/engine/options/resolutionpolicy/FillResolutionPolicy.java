// Stand-in for AndEngine's FillResolutionPolicy: the render view fills the screen and the
// camera is stretched over it (see Engine.onTouch).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
