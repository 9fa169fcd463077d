/*
 * Kotlin property reference object for the javaClass extension, specialised to VbaEmulator: get
 * returns VbaEmulator.class for a non-null receiver, and the owner, name and JVM signature
 * describe that getter to Kotlin reflection.
 */
package app.emu;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class JavaClassReference extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new JavaClassReference();

    @Override
    public KDeclarationContainer getOwner() {
        return new PackageReference(JvmClassMappingKt.class, "gba_release");
    }

    @Override
    public Object get(Object obj) {
        // A null receiver fails the Kotlin null check, which throws; an argument of another type
        // fails the cast first.
        if (((VbaEmulator) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "$this$javaClass");
            throw null;
        }
        return VbaEmulator.class;
    }

    @Override
    public String getName() {
        return "javaClass";
    }

    @Override
    public String getSignature() {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;";
    }
}
