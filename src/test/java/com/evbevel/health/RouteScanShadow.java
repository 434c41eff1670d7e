/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric, returning the fully
 * qualified names of the classes directly inside a package by scanning every class-path root that
 * holds it. Jar roots are read entry by entry and directory roots are listed, and both keep only
 * top-level .class files of that package and not those of its subpackages.
 */
package com.evbevel.health;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On a device ARouter finds its generated route classes by reading the app's dex files, which a
 * JVM run has none of; here the same scan lists the classes of the package on the class path.
 */
@Implements(ClassUtils.class)
public class RouteScanShadow {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // A package becomes a resource path, for example "com.a.b" becomes "com/a/b".
        String path = packageName.replace('.', '/');
        // getResources yields every jar or directory on the class path that contains the package,
        // so classes from several modules are all collected.
        Enumeration<URL> places = RouteScanShadow.class.getClassLoader().getResources(path);
        while (places.hasMoreElements()) {
            URL place = places.nextElement();
            if ("jar".equals(place.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Only direct children are kept: with path "com/a/b", "com/a/b/X.class"
                        // passes, while "com/a/b/sub/Y.class" has a '/' after the prefix and is
                        // dropped.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            // Removing the six characters of ".class" and turning slashes into
                            // dots gives "com.a.b.X".
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                try {
                    // File.list() gives null when the location can't be listed, and that case is
                    // treated as no files.
                    String[] files = new File(place.toURI()).list();
                    for (String file : files == null ? new String[0] : files) {
                        if (file.endsWith(".class")) {
                            names.add(packageName + "." + file.substring(0, file.length() - 6));
                        }
                    }
                } catch (URISyntaxException e) {
                    // Wrapped because the replaced method declares only IOException.
                    throw new IOException(e);
                }
            }
        }
        // A set, so a class found in more than one root is returned once.
        return names;
    }
}
