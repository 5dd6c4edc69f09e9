/*
 * invoke, onResult and bind all end in whichever of invoke or onResult the implementer overrides.
 */
package app.media.track;

/**
 * 双参数回调；实现方覆写 invoke 或 onResult 之一，两者互为转发。
 */
public interface ActionCallback<A, B> {

    default void invoke(A a, B b) {
        onResult(a, b);
    }

    default void onResult(A a, B b) {
        invoke(a, b);
    }

    default void bind(A a, B b) {
        invoke(a, b);
    }
}
