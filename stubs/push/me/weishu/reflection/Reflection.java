// Stand-in for FreeReflection's me.weishu.reflection.Reflection: nothing to unseal off ART; reports success (0).
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) { return 0; }
}
