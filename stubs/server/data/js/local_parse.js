// Stand-in for the app's servers: resolves a channel id to this server's stream.
function getParseResult(id, url) {
  return JSON.stringify(["{base}/stream/" + id + ".m3u8"]);
}
