/*
 * A Gradle settings script whose run method sets the name property of rootProject to a fixed
 * string and returns that string. The property read goes through a Groovy call site. The call-site
 * array is built lazily, passed through Gradle's instrumentation and cached under a soft
 * reference, so it is rebuilt if collected.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_47k8blqrwav024pun2gglr030 extends SettingsScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "20cf05f47dc636c93b5082619d041808";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Held softly so the array can be reclaimed under memory pressure; $getCallSiteArray rebuilds
     * it when cleared.
     */
    private static SoftReference $callSiteArray;

    public settings_47k8blqrwav024pun2gglr030() {
        $getCallSiteArray();
    }

    // Sets rootProject.name to the project name and returns it.
    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        String projectName = "chap02-operator-lecture-source";
        try {
            // sites[0] reads rootProject, since $createCallSiteArray_1 puts that name at index 0;
            // the interceptor then sets its name to projectName.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(projectName, null, sites[0].callGroovyObjectGetProperty(this),
                    "name", "settings_47k8blqrwav024pun2gglr030");
        } catch (Throwable t) {
            // Checked throwables from dynamic dispatch are rethrown unchecked, because run
            // declares none.
            throw UncheckedException.throwAsUncheckedException(t);
        }
        return projectName;
    }

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a meta class of their own, so only this exact class uses the static
        // cache.
        if (this.getClass() != settings_47k8blqrwav024pun2gglr030.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "rootProject";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(settings_47k8blqrwav024pun2gglr030.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The assignment inside the condition reads the referent once, so a referent cleared after
        // the null check is still caught.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Instrumentation runs before the array is cached, so every cached array is instrumented.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
