/*
 * Callback that receives an Occasion together with an int trigger type.
 */
package app;

public interface OccasionHandler
{
	void handle(Occasion occasion, int triggerType);
}
