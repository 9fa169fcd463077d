/*
 * A Kotlin no-argument function that sets a shared BooleanRef to true. Any holder of the same ref,
 * such as a FileStreamTarget built with it, sees the change.
 */
package app.svga;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetFlagLambda extends Lambda implements Function0<Unit> {
    public final Ref.BooleanRef flagHolder;
    @Override
    public Unit invoke(){
        flagHolder.element = true;
         return Unit.INSTANCE;
    }
    public SetFlagLambda(Ref.BooleanRef flagHolder) {
        super(0);
        this.flagHolder = flagHolder;
    }
}
