package unnamed;

/**
 * What a PayloadHolder holds.
 */
interface Payload {
}
