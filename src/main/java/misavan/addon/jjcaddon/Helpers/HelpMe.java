/*
 * Declares an empty class with no fields or methods.
 */
package misavan.addon.jjcaddon.Helpers;

public class HelpMe
{
}
