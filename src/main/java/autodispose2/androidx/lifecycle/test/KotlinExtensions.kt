package autodispose2.androidx.lifecycle.test

import androidx.lifecycle.LifecycleRegistry
import io.reactivex.rxjava3.annotations.CheckReturnValue

/**
 * Creates a [TestLifecycleOwner] for the receiver [LifecycleRegistry].
 */
@CheckReturnValue fun LifecycleRegistry.test(): TestLifecycleOwner {
  // @CheckReturnValue flags any call that drops the returned owner.
  return TestLifecycleOwner.create(this)
}
