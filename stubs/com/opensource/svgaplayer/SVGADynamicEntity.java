// Stand-in for SVGAPlayer (not served here): run-time replacements for an animation's images and
// texts; the app supplies none, so it carries nothing.
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
