package Test;

public class main {
    public static void main(String[] args) {
        String prefix= " ( hahaha";
        String suffix=" ) ";
        String result =prefix+suffix;
        System.out.println(result);

    }
}
