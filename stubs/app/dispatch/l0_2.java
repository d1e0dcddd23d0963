// Stand-in for the camera repository's "camera released" step (obfuscated name).
package app.dispatch;

// Hands on to the kind-2 task, which drops the camera from the releasing set.
public final class l0_2 implements Runnable {
  private final s0_2 repository;
  private final k0_2 camera;

  public l0_2(s0_2 repository, k0_2 camera) {
    this.repository = repository;
    this.camera = camera;
  }

  @Override
  public void run() {
    new DispatchTask(repository, camera).run();
  }
}
