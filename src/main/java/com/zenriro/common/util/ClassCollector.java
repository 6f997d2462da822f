package com.zenriro.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Collects type compatible classes in a given classpath.
 * Archives (ear, war, jar, zip, rar) will be inspected and class entries will be collected. 
 * Nested archives will be extracted to temporary files before processing.
 * <br>
 * Loaded classes are available through a classloader: {@link #getCollectionClassLoader}.
 */
public class ClassCollector {
	/**
	 * Logging framework.
	 */
	private static final Logger logger = Logger.getLogger(ClassCollector.class);

	/** A set of possible java-archive suffixes that should be inspected for classes. */
	private static final String[] ARCHIVE_SUFFIXES = new String[] {".ear", ".war", ".jar", ".zip", ".rar"};

	/** A set of possible java-archive suffixes that should be inspected for jar/zip-archives. */
	private static final String[] JAR_SUFFIXES = new String[] {".jar", ".zip"};
	
	/**
	 * Java class suffix. Only files with this suffix will be loaded (must be in lower-case).
	 */
	private static final String CLASS_SUFFIX = ".class";

	/**
	 * Java class suffix length (normally 6, ".class" without '"').
	 */
	private static final int CLASS_SUFFIX_LENGTH = CLASS_SUFFIX.length();
	
	/**
	 * Nested archives (war, ear, ...) will be tested as well if value is not 0.
	 */
	private int recursiveLevel;
	
	/**
	 * Loaded classes from given paths.
	 */
	private ArrayList classes; 

	/**
	 * Name endings of classpath entries that should not be scanned. May be <code>null</code>.
	 */
	private String[] excludes;
	
	/**
	 * Loader for the scanned classes.
	 */
	private CollectionClassLoader collectionClassLoader;

	/**
	 * Default constructor.
	 * Collects classes in system classpath, no excepts.
	 * @see #ClassCollector(String, boolean, String[])
	 */
	public ClassCollector() {
		this(null, true, null, false);
	}

	/**
	 * Default constructor.
	 * @param classpath (Semicolon separated) list of paths and archives to scan for classes (null will only scan the system classpath).
	 * @see #ClassCollector(String, boolean, String[])
	 */
	public ClassCollector(String classpath) {
		this(classpath, false, null, false);
	}
	
	/**
	 * Default constructor.
	 * @param classpath (Semicolon separated) list of paths and archives to scan for classes (null will only scan the system classpath).
	 * @param excludes Ignored classpath entries, matched by the end of their names (may be <code>null</code>).
	 * @see #ClassCollector(String, boolean, String[])
	 */
	public ClassCollector(String classpath, String[] excludes) {
		this(classpath, false, excludes, false);
	}
	
	/**
	 * Default constructor.
	 * @param classpath (Semicolon separated) list of paths and archives to scan for classes (null will only scan the system classpath).
	 * @param scanSystemClasspath If this flag is set, the current system classpath will be scanned.
	 * @param excludes Ignored classpath entries, matched by the end of their names (may be <code>null</code>).
	 * @see #ClassCollector(String, boolean, String[], boolean)
	 */
	public ClassCollector(String classpath, boolean scanSystemClasspath, String[] excludes) {
		this(classpath, scanSystemClasspath, excludes, false);
	}

	/**
	 * Collects classes in current system classpath and given <code>classpath</code>.
	 * @param classpath (Semicolon separated) list of paths and archives to scan for classes (null will only scan the system classpath).
	 * @param scanSystemClasspath If this flag is set, the current system classpath will be scanned.
	 * @param excludes Ignored classpath entries, matched by the end of their names (may be <code>null</code>).
	 * @param recursive Archives contained inside an archive will be inspected for classes if this flag is set.
	 */
	public ClassCollector(String classpath, boolean scanSystemClasspath, String[] excludes, boolean recursive) {
		if (logger.isInfoEnabled()) {
			logger.info("scan system classpath: " + scanSystemClasspath);
			if (scanSystemClasspath) {
				logger.info("system classpath: " + System.getProperty("java.class.path"));
			}
			logger.info("classpath: " + classpath);
			if (excludes != null) {logger.info("excludes: " + StringUtilities.join(excludes, ";"));}
			if (recursive) {logger.info("recursive archive scan enabled");}
		}
			
		// Depth counts directory levels below a classpath root, not archive nesting. With 0, only
		// a root that is itself a jar or zip is opened; archives found inside scanned directories
		// (depth 1 and deeper) are skipped.
		this.recursiveLevel = recursive ? Integer.MAX_VALUE : 0; 
		this.classes = new ArrayList();
		this.collectionClassLoader = new CollectionClassLoader();
		this.excludes = excludes;
		
		ArrayList a = null;
		long t = 0;
		if (logger.isDebugEnabled()) {
			logger.debug("building classpath. this may take some time...");
			t = System.currentTimeMillis();
		}
		// The loader must hold every classpath entry before collectFiles runs, because each class
		// is loaded through it and may reference classes in other entries.
		if (scanSystemClasspath) {
			this.collectionClassLoader.addSystemClasspath();
		}
		if (classpath != null) {
			// Both ';' and the platform path separator split the entries, so ';' works on every
			// platform.
			a = StringUtilities.split2List(classpath, ";" + File.pathSeparator);
			// The converted paths, including temporary archives extracted from wildcard patterns,
			// are put on the loader here and scanned below.
			a = convertClassPath(a);
			this.collectionClassLoader.addArchive(a);
		}
		if (logger.isDebugEnabled()) {
			t = System.currentTimeMillis() - t;
			logger.debug("time (to build classpath): " + Double.toString(t / 1000.0) + " sec");
		}
		
		if (logger.isDebugEnabled()) {logger.debug("collectionClassLoader.URLs: " + StringUtilities.join(this.collectionClassLoader.getURLs(), ", "));}

		if (logger.isDebugEnabled()) {
			logger.debug("start loading classes. this may take some time...");
			t = System.currentTimeMillis();
		}
		if (scanSystemClasspath) {
			collectFiles(StringUtilities.split2List(
				System.getProperty("java.class.path"), 
				System.getProperty("path.separator")));
		}
		if (a != null) {		// classpath
			collectFiles(a);
		}
		if (logger.isDebugEnabled()) {
			t = System.currentTimeMillis() - t;
			logger.debug("time (to load classes): " + Double.toString(t / 1000.0) + " sec");
		}
	}
	
	/**
	 * Tries to match the buttom part of path <code>s</code> with one of the given <code>suffixes</code>. The filename
	 * will be converted to lower case, the suffixes must be lower case.
	 * @param s A path, file or filename
	 * @param suffixes An array of lower case suffixes
	 * @return <code>true</code> if one of the given suffices matches.
	 */
	protected static boolean matchesSuffix(String s, String[] suffixes) {
		for (int i=0; i<suffixes.length; i++) {
			// The path is lower-cased, so suffixes must be lower case to match.
			if (s.toLowerCase().endsWith(suffixes[i])) return true;
		}
		return false;
	}

	/**
	 * Collects all classes that are type of <code>baseClassName</code>.<br/>
	 * Shortcut to {@link #collectClasses(String, boolean, boolean, boolean)} with
	 * <code>true, true, true</code> as the remaining arguments.
	 * @param baseClassName The fullname of the searched baseClass
	 * @return An iterator with interface of class {@link java.lang.Class}.
	 * @see #collectClasses(String, boolean, boolean, boolean)
	 */
	public Iterator collectClasses(String baseClassName) {
		return collectClasses(baseClassName, true, true, true);
	}
	
	/**
	 * Collects all classes that are type of <code>baseClassName</code> and with the specified otpions.<br/>
	 * Shortcut to {@link #collectClasses(String, boolean, boolean, boolean)} with
	 * <code>true, true</code> as second and third argument.
	 * @param baseClassName The fullname of the searched baseClass
	 * @param needsDefaultConstructor If <code>true</code> matched class must have a public default consctructor
	 * @return An iterator with interface of class {@link java.lang.Class}.
	 * @see #collectClasses(String, boolean, boolean, boolean)
	 */
	public Iterator collectClasses(String baseClassName, boolean needsDefaultConstructor) {
		return collectClasses(baseClassName, true, true, needsDefaultConstructor);
	}

	/**
	 * Collects all classes that are type of <code>baseClassName</code> and with the specified otpions.
	 * @param baseClassName The fullname of the searched baseClass
	 * @param onlyPublicClases If this flag is <code>true</code>, only public classes will be collected.
	 * @param noAbstractClasses If this flag is <code>true</code>, only non abstract classes will be collected. This flag exclude interfaces.
	 * @param needsDefaultConstructor If <code>true</code> matched class must have a public default consctructor
	 * @return An iterator with interface of class {@link java.lang.Class}.
	 */
	public Iterator collectClasses(String baseClassName, boolean onlyPublicClases, boolean noAbstractClasses, boolean needsDefaultConstructor) {
		if (logger.isDebugEnabled()) {logger.debug("ClassCollector.collectClasses(" + baseClassName + ")...");}
		// Stays empty if the base class cannot be loaded; the failure is logged, never thrown.
		final ArrayList result = new ArrayList();
		try {
			// The base class comes from the same loader as the scanned classes, so
			// isAssignableFrom compares classes of one loader hierarchy.
			Class baseClass = collectionClassLoader.loadClass(baseClassName);
			long t = 0;
			Class c;
			if (logger.isDebugEnabled()) {
				logger.debug("start searching classes of type " + baseClass.getName() + "...");
				t = System.currentTimeMillis();
			}
			Iterator i = this.classes.iterator();
			while(i.hasNext()) {
				c = (Class)i.next();
				if (isClassOfType(c, baseClass, onlyPublicClases, noAbstractClasses, needsDefaultConstructor)) {
					if (logger.isDebugEnabled()) {logger.debug("class found: " + c.getName());}
					result.add(c);
				} 
			}
			if (logger.isDebugEnabled()) {
				t = System.currentTimeMillis() - t;
				logger.debug("time (to search classes of type " + baseClass.getName() + "): " + Double.toString(t / 1000.0) + " sec");
			}
		} catch (Throwable t) {
			if (logger.isEnabledFor(Level.FATAL)) {logger.fatal("failed to load base class " + baseClassName + ": " + t);}
		}
		return result.iterator();
	}

	/**
	 * Returns a classloader that contains all classes scanned via this class collector. 
	 * @return loader for collected classes
	 */
	public CollectionClassLoader getCollectionClassLoader() {
		return this.collectionClassLoader;
	}
	
	/**
	 * Converts relative class-path entries to absolute ones, extracting matching archive entries to temporary files.
	 * @param relClasspath List of relative class-path entries (abstract pathname strings with optional wildcards).
	 * @return List of absolute class-path entries (pathname strings)
	 */
	protected ArrayList convertClassPath(ArrayList relClasspath) {
		final ArrayList result = new ArrayList();
		final File workingDir = new File(".");
		final Iterator i = relClasspath.iterator();
		while(i.hasNext()) {
			convertAndExtractJars(workingDir, (String)i.next(), result);
		}
		if (logger.isDebugEnabled()) {logger.debug("classpath (relative) " + relClasspath + " (working directory: " + workingDir.getAbsolutePath() + ") converted (absolute): " + result);}
		return result;
	}

	/**
	 * Collects all classes in the list <code>roots</code>
	 * @param roots list of classpaths
	 */
	protected void collectFiles(ArrayList roots) {
		final Iterator i = roots.iterator();
		String name;
		while(i.hasNext()) {
			name = (String)i.next();
			if (isExclude(name)) {
				if (logger.isDebugEnabled()) {logger.debug("ignore " + name + " (exclude)");}
				continue;
			}
			int count = gatherFiles(new File(name), "", 0);
			if (logger.isInfoEnabled()) {logger.info(Integer.toString(count) + " classes found in " + name);}
		}
	}

	/** 
	 * Checks if the given <code>name</code> is listed as an exclude.
	 * @param name An archive or a directory (complete path or just a filename)
	 * @return <code>true</code> if <code>name</code> should not be collected
	 */
	protected boolean isExclude(String name) {
		if (this.excludes == null) return false;
		for (int i=0; i<this.excludes.length; i++) {
			// Matching is by name ending and is case-sensitive, so an exclude "x.jar" skips every
			// path ending in it.
			if (name.endsWith(this.excludes[i])) return true;
		}
		return false;
	}

	/**
	 * Loads class from <code>classFileName</code>.
	 * @param classFileName Full name of class file or just the name of a zip-entry in an jar-archive
	 * @return Class if successful. If not, <code>null</code> will be returned.
	 */
	protected Class loadClass(String classFileName) {
		// This suffix test is case-sensitive, unlike matchesSuffix. Non-class jar entries stop
		// here.
		if (!classFileName.endsWith(CLASS_SUFFIX)) return null;
		final String className = classNameFromFile(classFileName);
		try {
			// Throwable is caught because loading can fail with linkage errors such as
			// NoClassDefFoundError, not only exceptions; such classes are skipped.
			final Class c = this.collectionClassLoader.loadClass(className);
			return c;
		} catch (Throwable t) {
			if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to load class " + className + " (" + classFileName + "): " + t);}
		}
		return null;
	}

	/**
	 * Checks if <code>testClass</code> provides a public default constructor.
	 * @param testClass Class to test
	 * @return <code>true</code> if a public default constructor were found.
	 */
	protected boolean hasPublicDefaultConstructor(Class testClass) {
		try {
			testClass.getConstructor();
			return true;
		} catch (Throwable t) {
			if (logger.isEnabledFor(Level.WARN)) {logger.warn("no public default constructor found in class " + testClass + ": " + t);}
		}
		return false;
	}
	
	/**
	 * @param testClass Class to test for <code>baseClass</code> (optional, may be <code>null</code>, otherwise it returns <code>false</code>)
	 * @param baseClass Class to test against (optional, may be <code>null</code>). If this parameter is 
	 * <code>null</code>, the test result depends on the given flags
	 * (its like <code>Object.class</code>).
	 * @param onlyPublicClases If this flag is <code>true</code>, only public classes will be collected
	 * @param noAbstractClasses If this flag is <code>true</code>, only non abstract classes will be collected. This flag exclude interfaces.
	 * @param needsDefaultConstructor If <code>true</code> matched class must have a public default consctructor
	 * @return <code>true</code> if <code>testClass</code> is a successor of class <code>baseClass</code>
	 */
    private boolean isClassOfType(Class testClass, Class baseClass, boolean onlyPublicClases, boolean noAbstractClasses, boolean needsDefaultConstructor) {
        if (testClass == null) return false;
        if (baseClass != null && !baseClass.isAssignableFrom(testClass)) return false; 
        final int modifiers = testClass.getModifiers();
        // Short-circuiting means the constructor lookup, which logs a warning on each miss, runs
        // only for classes that pass the other tests.
        return (!onlyPublicClases || Modifier.isPublic(modifiers)) &&
        	(!noAbstractClasses || (!Modifier.isAbstract(modifiers) && !Modifier.isInterface(modifiers))) &&
        	(!needsDefaultConstructor || hasPublicDefaultConstructor(testClass));
    } 

	/**
	 * Extracts all java-archives in <code>fname</code> to an unique temp file.
	 * @param root Root file (directory) to look for java-archives
	 * @param fname Relative java-archive file without wildcards or relative filename with a wildcard pattern in the last segment of the path
	 * @param result Filename of archives with only one fname match, otherwise temporary generated archive file (in tmp or -dir) 
	 */
	private void convertAndExtractJars(File root, String fname, ArrayList result) {
		final String[] splittedFileName = splitWildcardFileName(fname);
		// Without a wildcard, the entry is resolved against the working directory and kept as
		// given, even if it names an ear or war.
		if (splittedFileName[1] == null) {
			result.add(new File(root, fname).getAbsolutePath());
			return;
		}
		fname = splittedFileName[0] != null ? splittedFileName[0] : "";
		// The root is itself an archive only in nested calls, where it is an extracted temp file.
		File file = root.isFile() && matchesSuffix(root.getName(), ARCHIVE_SUFFIXES) ? root : new File(root, fname);
		if (file != root && (!file.isFile() || !matchesSuffix(file.getName(), ARCHIVE_SUFFIXES))) {
			if (file.isDirectory()) {
				String[] contents = file.list(new WildcardFilenameFilter(splittedFileName[1]));
				if (contents != null) {
					// Newest first. The result order becomes the URL order of the class loader,
					// and URLClassLoader searches URLs in the order added, so the newest of
					// several matching archives wins for duplicate classes.
					contents = this.sortByDate(file, contents);
					for (int i=0; i<contents.length; i++) {
						StringBuffer name = new StringBuffer();
						name.append(fname).append(File.separatorChar).append(contents[i]);
						if (splittedFileName[2] != null) {
							name.append(File.separatorChar).append(splittedFileName[2]);
						}
						convertAndExtractJars(root, name.toString(), result);
					}
				}
			}
			return;
		} 

		/* A jar was found!
		 * 
		 * Get details what to do: extract every match ('*.') or collect all matching entries in one target archive
		 */
		String pattern = splittedFileName[1];
		// A dot after the first character selects per-entry extraction. For example, "*.jar"
		// extracts each matching jar to its own temp file, while "*" or "classes*" copies all
		// matches into one new archive.
		final boolean extractEveryMatch = pattern.lastIndexOf('.') > 0; 
		String[] patternDirElements = null;
		if (!extractEveryMatch) {
			patternDirElements = StringUtilities.split(splittedFileName[0], "/\\");		// allows mix of slashes
			if (splittedFileName[0] != null) pattern = splittedFileName[0] + File.separatorChar + pattern;
		}
		final WildcardFilenameFilter filenameFilter = new WildcardFilenameFilter(pattern);

    	/* extract */
		JarFile jarInputFile = null;
		File outputFile = null;
		FileOutputStream jarFileOutputStream = null;
		JarOutputStream jarOutputStream = null; 
		Manifest jarManifest = null;
	    try {
	    	jarInputFile = new JarFile(file);
	    	Enumeration en = jarInputFile.entries();
	    	JarEntry entry;
	    	while(en.hasMoreElements()) {
	    		entry = (JarEntry)en.nextElement();
	    		if (!entry.isDirectory() && filenameFilter.accept(null, entry.getName())) {
					if (extractEveryMatch) {
			    		/* extract every match and continue to the next entry */
			    		InputStream in = null;
			    		FileOutputStream out = null;
			    		try {
				    		String name = entry.getName();
				    		// Keeps only the last path segment, accepting either slash.
				    		final int pos = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
				    		if (pos >= 0) name = new String(name.substring(pos + 1));
		    				// The entry's own file name becomes the temp-file suffix, so the copy
		    				// keeps its archive extension. The recursive call below and
		    				// matchesSuffix rely on that extension to treat the copy as an
		    				// archive.
		    				final File tmpJar = File.createTempFile("tmpevt_", name); // no max length check, Windows has 256 max filename length
	    					if (logger.isDebugEnabled()) {logger.debug("extracting " + entry.getName() + " (from " + file.getName() + ") to " + tmpJar.getName() + "...");}
		    				in = jarInputFile.getInputStream(entry);
				    		out = new FileOutputStream(tmpJar);
				    		byte[] buffer = new byte[8192];
				    		int len = 0;
				    		while ((len = in.read(buffer, 0, buffer.length)) > 0) {
				    			out.write(buffer, 0, len);
				    		}
				    		// Without a rest path, only jar and zip entries go on the classpath;
				    		// other matches are extracted but not added.
				    		if (splittedFileName[2] == null) {
				    			if (matchesSuffix(entry.getName(), JAR_SUFFIXES)) {
				    				result.add(tmpJar.getAbsolutePath());
				    			}
				    		} else {
				    			// The extracted copy becomes the root, so the rest of the pattern
				    			// is matched against its entries.
				    			convertAndExtractJars(tmpJar, splittedFileName[2], result);
				    		}
			    		} catch (IOException e) {
			    			if (logger.isEnabledFor(Level.ERROR)) {logger.error("failed to extract " + entry.getName() + " from archive " + file + ": " + e);} 
			    		} finally {
			    			if (in != null) {
			    				try {
			    					in.close();
			    				} catch(IOException e1) {
			    					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close InputStreams (Jar->File): " + e1);}
			    				}
			    			}
			    			if (out != null) {
			    				try {
			    					out.close();
			    				} catch(IOException e1) {
			    					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close OutputStreams (Jar->File): " + e1);}
			    				}
			    			}
			    		}
			    		continue;		// only an 'else' branch follows
					} 
		    		/* copy every match to one archive */
		    		InputStream in = null;
		    		try {
			    		// The target archive is created on the first matching entry only, so no
			    		// temp file is produced when nothing matches.
			    		if (outputFile == null) {
				    		StringBuffer name = new StringBuffer();
				    		for (int i=0; i<patternDirElements.length; i++) {
				    			if (patternDirElements[i].indexOf('?') < 0 && patternDirElements[i].indexOf('*') < 0) {
					    			if (name.length() > 0) name.append('_');
					    			name.append(patternDirElements[i]);
				    			}
				    		}
				    		if (name.length() == 0) name.append("unnamed");		// outputFile with wildcards in all parts of 'fname'
				    		name.append(".jar");
		        			outputFile = File.createTempFile("tmpevt_", name.toString());
		        			jarFileOutputStream = new FileOutputStream(outputFile);
		        			jarManifest = new Manifest();
		            		jarOutputStream = new JarOutputStream(jarFileOutputStream, jarManifest);
		        			if (logger.isDebugEnabled()) {logger.debug("copy entries " + pattern + " from " + file.getName() + " to " + outputFile.getName() + "...");}
			    		}
		    			ArrayList entryDirElems = StringUtilities.split2List(entry.getName(), "/\\");		// allows mix of slashes
		    			// Strips the pattern's directory prefix. With patternDirElements
		    			// {"WEB-INF", "classes"}, the entry "WEB-INF/classes/com/x/A.class" is
		    			// stored as "com/x/A.class".
		    			for (int i=0; i<patternDirElements.length; i++) entryDirElems.remove(0);
		    			String outName = StringUtilities.join(entryDirElems, "/");
		    			JarEntry outEntry = new JarEntry(outName);
		    			outEntry.setComment(entry.getComment());
		    			// The output stream recompresses the entry, so its compressed size is left
		    			// unknown. Size and CRC are copied because a STORED entry must declare
		    			// them before its data is written.
		    			outEntry.setCompressedSize(-1);
		    			outEntry.setCrc(entry.getCrc());
		    			outEntry.setExtra(entry.getExtra());
		    			outEntry.setMethod(entry.getMethod());
		    			outEntry.setSize(entry.getSize());
		    			outEntry.setTime(entry.getTime());
		    			jarOutputStream.putNextEntry(outEntry);
	    				in = jarInputFile.getInputStream(entry);
			    		byte[] buffer = new byte[8192];
			    		int len = 0;
			    		while ((len = in.read(buffer, 0, buffer.length)) > 0) {
			    			jarOutputStream.write(buffer, 0, len);
			    		}
			    		jarOutputStream.closeEntry();
		    		} catch (IOException e) {
		    			if (logger.isEnabledFor(Level.ERROR)) {logger.error("failed to copy entry " + entry.getName() + " from archive " + file + " to archive " + outputFile + ": " + e);}
		    			// After a failed copy, the next matching entry starts a new temporary
		    			// archive, and the one written so far is not added to the result.
		    			outputFile = null;
		    			if (jarFileOutputStream != null) try {jarFileOutputStream.close();} catch(IOException e1) {}
		    			if (jarOutputStream != null) try {jarOutputStream.close();} catch(IOException e1) {}
		    		} finally {
		    			if (in != null) {
		    				try {
		    					in.close();
		    				} catch(IOException e1) {
		    					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close InputStreams (Jar->Jar): " + e1);}
		    				}
		    			}
		    		}
	    		}
	    	}
	    	// All copied entries become a single classpath entry.
	    	if (!extractEveryMatch && outputFile != null) result.add(outputFile.getAbsolutePath());
		} catch(Throwable t) {
			if (logger.isEnabledFor(Level.ERROR)) {logger.error("failed to read archive " + file + ": " + t);}
		} finally {
			if (jarInputFile != null) {
				try {
					jarInputFile.close();
				} catch(IOException e) {
					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close archive " + file + ": " + e);}
				}
			}
			// The jar stream is closed before the file stream so that the archive's central
			// directory reaches the file.
			if (jarOutputStream != null) {
				try {
					jarOutputStream.close();
				} catch(IOException e) {
					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close OutputStreams (Jar->Jar): " + e);}
				}
			}
			if (jarFileOutputStream != null) {
				try {
					jarFileOutputStream.close();
				} catch(IOException e) {
					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close created archive " + outputFile + ": " + e);}
				}
			}
		}
	}

	/**
	 * Sorts the array of files that described by the array of filenames <code>contents</code> in
	 * directory <code>dir</code> by date. The youngest files will be at the beginning of the array.
	 * @param dir Basedirectory
	 * @param contents Filenames of the files in the <code>dir</code> that should be sorted
	 * @return <code>contents</code>
	 */
	private String[] sortByDate(File dir, String[] contents) {
		if (contents == null) return contents;
		final File d = dir;
		Arrays.sort(contents, new Comparator() {
				public int compare(Object o1, Object o2) {
					long diff = new File(d, (String)o1).lastModified() - new File(d, (String)o2).lastModified();
					// Compares the sign of the long difference instead of casting it to int, which
					// could overflow and reverse the order.
					return diff < 0 ? 1 : diff > 0 ? -1 : 0;
				}
			} 
		);
		return contents;
	}

	/**
	 * Recursive collects all classes under <code>classRoot</code>+<code>classFileName</code>
	 * including files in archives (with one of the given suffixes only).
	 * @param classRoot Root path
	 * @param classFileName Will be added to <code>classRoot</code> to get the file to scan
	 * @param depth recursive depth (nested archives are only scanned up to the recursive level)
	 * @return number of collected classes
	 */
	private int gatherFiles(File classRoot, String classFileName, int depth) {
		final File file = new File(classRoot, classFileName);
		if (file.isFile()) {
			Class clazz = loadClass(classFileName);
			if (clazz != null) {
				classes.add(clazz);
				return 1;
			}
			// Only jar and zip files are opened here; ear, war and rar files are reached only
			// through wildcard extraction in convertAndExtractJars.
			if (depth <= this.recursiveLevel && matchesSuffix(file.getName(), JAR_SUFFIXES)) {		// test nested archives only (jar, zip, ...)
				JarFile jarFile = null;
				try {
					int count = 0;
					jarFile = new JarFile(file);
					// The archive joins the loader before its entries are loaded so that they
					// resolve. addURL ignores it if it is already listed.
					this.collectionClassLoader.addArchive(file);
					Enumeration en = jarFile.entries();
					while(en.hasMoreElements()) {
						JarEntry entry = (JarEntry)en.nextElement();
						Class c = loadClass(entry.getName());
						if (c != null) {
							classes.add(c);
							count++;
						}
					}
					if (count > 0) {
						if (logger.isDebugEnabled()) {logger.debug("Archive with " + count + " classes found: " + file);}
					}
					// If reading fails midway, classes already added stay collected, but 0 is
					// returned.
					return count;
				} catch (Throwable t) {
					if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to read java-archive " + file + ": " + t);}
				} finally {
					if (jarFile != null) {
						try {
							jarFile.close();
						} catch (IOException e) {
							if (logger.isEnabledFor(Level.WARN)) {logger.warn("failed to close java-archive " + file + ": " + e);}
						}
					}
				}
			}
			return 0;
		} else {		// process directories
			int count = 0;
			// list() returns null for a path that is missing or not a directory, which gives a
			// count of 0.
			String[] contents = file.list();
			if (contents != null) {
				contents = this.sortByDate(file, contents);
				for (int i=0; i<contents.length; i++) {
					// The relative name grows by separator-prefixed segments, e.g.
					// "/com/x/A.class", which classNameFromFile turns into "com.x.A".
					count += gatherFiles(classRoot, classFileName + File.separatorChar + contents[i], depth + 1);
				}
			}
			return count;
		}
	}
	
	/**
	 * Translates <code>classFileName</code> to a java classname.
	 * @param classFileName Name of a class file
	 * @return Classname
	 */
	private String classNameFromFile(String classFileName) {
		// For example, "/com/x/A.class" or "\com\x\A.class" becomes "com.x.A". A jar entry
		// "com/x/A.class" has no leading separator and gives the same name.
		String s = new String(classFileName.substring(0, classFileName.length() - CLASS_SUFFIX_LENGTH));
		s = s.replace('/', '.');
		s = s.replace('\\', '.');
		return s.startsWith(".") ? new String(s.substring(1)) : s;
	}
	
	/**
	 * Splits a given filename in directory and file part with wildcards.<br/>
	 * Returns an array of strings: one with the abstract directory path (or <code>null</code>), 
	 * one with the wildcard filename (or <code>null</code>), and one with the rest of path
	 * relative to the file part (or <code>null</code>)<br/>
	 * The wildcard filename will be returned together with the directory part in the first array segment
	 *  if no wildcards will be used.
	 * @param fname A wildcard pattern for an abstract pathname
	 * @return Directory and file parts in an array
	 */
	private static String[] splitWildcardFileName(String fname) {
		final String[] result = new String[3];		// [dirName, fileNameWildcard, restOfPath]
		if (fname.indexOf('*') < 0 && fname.indexOf('?') < 0) {
			result[0] = fname;
			return result;
		}
		int resultIdx = 0;
		StringBuffer sb = new StringBuffer();
		final StringTokenizer parser = new StringTokenizer(fname, "/\\");		// allows mix of slashes
		String token;
		while (parser.hasMoreTokens()) {
			token = parser.nextToken();
			if (resultIdx == 0 && (token.indexOf('*') >= 0 || token.indexOf('?') >= 0)) {		// File pattern part 
				if (sb.length() > 0) {
					result[resultIdx] = sb.toString();
					sb.setLength(0);
				}
				result[1] = token;
				resultIdx = 2;
				continue;
			}
			if (sb.length() > 0) sb.append(File.separatorChar);
			sb.append(token);
		}
		if (sb.length() > 0) result[resultIdx] = sb.toString(); 
		return result;
	}
	
	/**
	 * A classloader for the collected classes.
	 */
	public static class CollectionClassLoader extends URLClassLoader {
		/** urls for every added classpathnode */
		private ArrayList urls;
		
		public CollectionClassLoader() {
			this((String)null);
		}
		
		public CollectionClassLoader(String classpath) {
			// With no explicit parent, the system class loader is the parent, so classes it can
			// load are resolved there first.
			super(new URL[0]);
			this.urls = new ArrayList();
			this.addArchive(classpath);
		}
		
		public void addSystemClasspath() {
			this.addArchive(System.getProperty("java.class.path", ""));
		}
		
		/**
		 * @param f A file that will be added to the classloader as a classpath node
		 */
		public void addArchive(File f) {
			if (f == null) return;
			this.addArchive(f.getAbsolutePath());
		}
		
		/**
		 * @param archives A list of archive filepathes that will be added to the classloader as classpath nodes
		 */
		public void addArchive(ArrayList archives) {
			final Iterator i = archives.iterator();
			while (i.hasNext()) {
				addArchive((String)i.next());
			}
		}
		
		/**
		 * @param classpath A classpath (string separated filepathes) that will be added to the classloader as classpath nodes
		 */
		public void addArchive(String classpath) {
			if (classpath == null) return;
			// Only the platform path separator splits here; entries coming from convertClassPath
			// are already single paths.
			final StringTokenizer cp_paths = new StringTokenizer(classpath, File.pathSeparator);
			while (cp_paths.hasMoreTokens()) {
				try {
					this.addURL(new File(cp_paths.nextToken()).toURI().toURL());
				} catch (MalformedURLException e) {
					if (logger.isEnabledFor(Level.WARN)) {logger.warn("invalid classpath entry: " + e);}
				}
			}
		}
		
		/**
		 * @see java.net.URLClassLoader#addURL(URL)
		 */
		public void addURL(URL url) {
			// Skips URLs already present, since system classpath entries and archives found while
			// scanning may be added twice.
			if (this.urls.indexOf(url) >= 0) return;
			this.urls.add(url);
			super.addURL(url);
		}
	}
}
