/*
 * Stands up a throwaway Gradle build for a directory, creates its real Settings through
 * SettingsFactory, then binds a settings_47k8blqrwav024pun2gglr030 script to that Settings and
 * runs it. The tests share evaluate, and main prints its results.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.BasicScript;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.TextFileResourceLoader;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Example host: does Gradle's part for the settings script with Gradle 8.5's own classes.
// It stands up a build for a directory, creates its real Settings, then inits and runs the script.
public class SettingsHost {
    /**
     * The directory comes from args[0], so calling with no arguments fails before any build is
     * created.
     */
    public static void main(String[] args) {
        BasicScript script = new settings_47k8blqrwav024pun2gglr030();
        SettingsInternal settings = evaluate(new File(args[0]), script);
        System.out.println(settings.getRootProject().getName());
        System.out.println(ScriptOriginUtil.getOriginClassIdentifier(script));
    }

    static SettingsInternal evaluate(File dir, BasicScript script) {
        // The cast exposes the service registry, start parameter and class loader scope that
        // createSettings needs below.
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().withProjectDir(dir).build().getGradle();
        ServiceRegistry services = gradle.getServices();
        // Points at settings.gradle in dir; the same source object goes to both createSettings and
        // the script.
        ScriptSource source = new TextResourceScriptSource(
                services.get(TextFileResourceLoader.class).loadFile("settings file", new File(dir, "settings.gradle")));
        SettingsInternal settings = new SettingsFactory(services.get(Instantiator.class), services,
                services.get(ScriptHandlerFactory.class)).createSettings(gradle, dir, source,
                services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
        // The script needs its source and then init before run, so that its body executes against
        // this Settings and its services.
        script.setScriptSource(source);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }
}
