/*
 * Answers getId with a Task that has already succeeded with the id given at construction, so
 * callers get the id without any lookup or waiting.
 */
package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Installations client answering with the installation id it was registered with. */
public class InstallationsClient implements InstallationsApi {
   private final String installationId;

   public InstallationsClient(String installationId) {
      this.installationId = installationId;
   }

   public Task getId() {
      return Tasks.forResult(installationId);
   }
}
