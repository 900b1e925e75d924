package io.flutter.plugin.common;

/** Stand-in for Flutter's messenger to Dart: here only the engine stand-in, which channels are opened on. */
public interface BinaryMessenger {
}
