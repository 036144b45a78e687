/*
 * Supplies an ObserverHandle whose dispose only delegates to one static function, so instances
 * carry no state and are interchangeable.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

public final class SnapshotObserverHandle implements ObserverHandle {
  public SnapshotObserverHandle() {
  }

  @Override
  public final void dispose() {
    SnapshotObserverKt.a();
  }
}
