/*
 * Runs settings_47k8blqrwav024pun2gglr030 through SettingsHost.evaluate in a fresh temporary
 * directory and checks the root project name it sets.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.gradle.api.internal.SettingsInternal;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsScriptTest {
    @Test
    void namesRootProjectAndIdentifiesItself(@TempDir File dir) {
        settings_47k8blqrwav024pun2gglr030 script = new settings_47k8blqrwav024pun2gglr030();
        SettingsInternal settings = SettingsHost.evaluate(dir, script);
        assertEquals("chap02-operator-lecture-source", settings.getRootProject().getName());
        assertEquals("_BuildScript__20cf05f47dc636c93b5082619d041808", ScriptOriginUtil.getOriginClassIdentifier(script));
    }

    @Test
    void rebuildsClearedCallSiteCache(@TempDir File dir) throws Exception {
        // The static $callSiteArray field is private, so reflection plus setAccessible is needed
        // to reach it.
        Field cache = settings_47k8blqrwav024pun2gglr030.class.getDeclaredField("$callSiteArray");
        cache.setAccessible(true);
        // A SoftReference holding null mimics a cache cleared by the collector, which forces the
        // next run to rebuild its call sites.
        cache.set(null, new SoftReference<>(null));
        SettingsInternal settings = SettingsHost.evaluate(dir, new settings_47k8blqrwav024pun2gglr030());
        // Getting the same name as the first test shows the rebuilt cache behaves alike.
        assertEquals("chap02-operator-lecture-source", settings.getRootProject().getName());
    }
}
