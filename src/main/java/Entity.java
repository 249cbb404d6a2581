/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class Entity {
}
