package com.dravidor.app_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilePathUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void moveFileReplacesTheTargetAndKeepsAFileMovedOntoItself() throws Exception {
        File source = folder.newFile("a.txt");
        Files.write(source.toPath(), "new".getBytes(StandardCharsets.UTF_8));
        File target = folder.newFile("b.txt");
        Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        FilePathUtil.moveFile(source.getPath(), target.getPath());
        assertFalse(source.exists());
        assertEquals("new", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        FilePathUtil.moveFile(target.getPath(), target.getPath());
        assertEquals("new", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
