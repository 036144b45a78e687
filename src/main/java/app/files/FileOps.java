/*
 * Thin static wrappers over java.nio.file that build the delete-failure and loop exceptions,
 * resolve path segments on a given file system and walk a tree to a chosen depth.
 */
package app.files;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class FileOps {

    public static FileSystemException newDeleteFailedException() { return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details."); }

    public static FileSystemLoopException newFileSystemLoopException(String file) { return new FileSystemLoopException(file); }

    /**
     * The empty first segment adds nothing, so the result comes from the array alone, e.g.
     * {"a","b"} gives a/b on a Unix-style file system.
     */
    public static Path getPath(FileSystem fs, String[] strings) { return fs.getPath("", strings); }

    public static void noOp() {}

    /**
     * A checked IOException from the walk reaches the caller, and maxDepth 0 visits only start
     * itself.
     */
    public static void walkFileTree(Path start, Set options, int maxDepth, FileVisitor visitor) throws IOException { Files.walkFileTree(start, options, maxDepth, visitor); }
}
