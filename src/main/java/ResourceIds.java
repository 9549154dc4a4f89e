/**
 * Copies two ImageBank image identifiers so implementing classes, Widget among them, can use them
 * unqualified.
 */
interface ResourceIds {
	int	primaryImage	= ImageBank.primary;
	int	secondaryImage	= ImageBank.secondary;
}
