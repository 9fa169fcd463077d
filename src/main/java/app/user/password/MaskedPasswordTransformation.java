/*
 * Wraps the platform password masking so that each masked bullet character is shown as a larger
 * black circle, done lazily as each character is read.
 */
package app.user.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 将密码掩码字符 • 显示为 ●
 */
public final class MaskedPasswordTransformation extends PasswordTransformationMethod {
  public static final class MaskedSequence implements CharSequence {
    public MaskedSequence(CharSequence source) {
      this.source = source;
    }

    /**
     * Reads the source twice; any character other than '•' passes through unchanged, so a briefly
     * visible typed character stays as typed.
     */
    @Override public final char charAt(int i) {
      return this.source.charAt(i) == '•' ? '●' : this.source.charAt(i);
    }

    @Override public final int length() {
      return this.source.length();
    }

    @Override public CharSequence subSequence(int i, int i2) {
      return this.source.subSequence(i, i2);
    }

    public final CharSequence source;
  }

  // PasswordTransformationMethod
  @Override public CharSequence getTransformation(CharSequence charSequence, View view) {
    if (charSequence == null) {
      Intrinsics.checkNotNullParameter(charSequence, "source");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    // The platform result already replaces characters with '•'; wrapping it rather than copying
    // keeps later edits visible through charAt.
    CharSequence transformation = super.getTransformation(charSequence, view);
    Intrinsics.checkExpressionValueIsNotNull(transformation, "super.getTransformation(source, view)");
    return new MaskedSequence(transformation);
  }
}
