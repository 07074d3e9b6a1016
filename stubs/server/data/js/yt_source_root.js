// Stand-in for the app's servers: plugin root, sends jsdemo://<id> to local_parse.js.
function getParser(url) {
  var m = /^jsdemo:\/\/(\d+)/.exec(url);
  return JSON.stringify(m ? ["local_parse.js", m[1]] : []);
}
