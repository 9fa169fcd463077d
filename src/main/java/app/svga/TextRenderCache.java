/*
 * Mutable holder for text-rendering state, with layouts, paints, bitmaps, drawing functions and
 * sizes all kept in string-keyed maps. It has no logic: callers read and write the public maps
 * directly, and HashMap allows null values and is not synchronized.
 */
package app.svga;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * 缓存文本渲染工具对象
 */
public final class TextRenderCache {

   public HashMap<String, Boolean> flags = new HashMap();
    public HashMap<String, Bitmap> bitmaps = new HashMap();
  public HashMap<String, String> strings = new HashMap();
    public HashMap<String, TextPaint> paints = new HashMap();

    public HashMap<String, StaticLayout> staticLayouts = new HashMap();
    public HashMap<String, BoringLayout> boringLayouts = new HashMap();
public HashMap<String, Function2<Canvas, Integer, Boolean>> drawers = new HashMap();
  public HashMap<String, int[]> sizes = new HashMap();
   public HashMap<String, TextRenderer> renderers = new HashMap();
  /**
   * Unlike drawers, which take a canvas and one int, these take a canvas and three ints.
   */
  public HashMap<String, Function4<Canvas, Integer, Integer, Integer, Boolean>> multiDrawers = new HashMap();

  public  String text = "";
    public boolean dirty;
  /**
   * Starts at -1, before any index has been stored.
   */
  public   int lastIndex = -1;
}
