#!/bin/sh
# Stand-in for the device's file layout: makes the paths the app names on a device exist on this
# host, namely the app's data folder and /system/bin/chmod (a link to the host's chmod). Run as
# root; safe to run again.
set -e
mkdir -p /data/data/video.art.official.videomesephotonikale /system/bin
ln -sfn "$(command -v chmod)" /system/bin/chmod
