package com.raldazo.suppersoccer;

/**
 * The type of ParticlyActivity's teleports; no level has one yet.
 */
public class Teleporter {
}
