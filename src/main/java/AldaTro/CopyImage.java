package AldaTro;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class CopyImage {
        public String copyImage(String location, String name){

        Path source = Paths.get(location + "default.jpg");
        Path targetDir = Paths.get(location);
        try {           
            Files.createDirectories(targetDir);
            Path target = targetDir.resolve(name);
            Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
            return name;
        } catch (Exception e) {
            System.out.println(e);
        }   
        return null;    
    }

    public static void main(String[] args) throws IOException {
        CopyImage copyImage = new CopyImage();
        copyImage.copyImage("/home/user/java_source/image_title_film/", "test.jpg");
        
    }
}
