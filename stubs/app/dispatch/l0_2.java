// Stand-in for the camera repository's "camera released" step (obfuscated name).
package app.dispatch;

// Drops the camera from the releasing set; the last one ends the repository's deinit.
public final class l0_2 implements Runnable {
  private final s0_2 repository;
  private final k0_2 camera;

  public l0_2(s0_2 repository, k0_2 camera) {
    this.repository = repository;
    this.camera = camera;
  }

  @Override
  public void run() {
    d1.i_2 completer = null;
    synchronized (repository.a) {
      repository.c.remove(camera);
      if (repository.c.isEmpty()) {
        completer = repository.e;
        repository.e = null;
        repository.d = null;
      }
    }
    if (completer != null) {
      completer.set(null);
    }
  }
}
