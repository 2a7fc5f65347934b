// Stand-in for the app's server, which can't be had here: one HTTP and socket.io server on this
// machine (port PORT, 3002 by default). It answers the two HTTP calls of ConnectionMethods, relays
// private chat messages, and shows what it has kept at GET /kept.
const http = require('http');
const { Server } = require('socket.io');

const kept = { users: [], feedback: [], connections: {} };
const sockets = {}; // user name -> the socket registered under it

// Each call takes the posted JSON object and gives the result code: 1 done, 2 refused.
const calls = {
  '/CreateNewUser': (user) => {
    if (!user.deviceid) return 2;
    kept.users.push(user);
    console.log('registered device', JSON.stringify(user));
    return 1;
  },
  '/AddFeedbackContent': (feedback) => {
    if (!feedback.category || !feedback.body) return 2;
    kept.feedback.push(feedback);
    console.log('feedback', JSON.stringify(feedback));
    return 1;
  },
};

const server = http.createServer((req, res) => {
  const answer = (status, body) => {
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(body));
  };
  if (req.method === 'GET' && req.url === '/kept') return answer(200, kept);
  const call = calls[req.url];
  if (req.method !== 'POST' || !call) return answer(404, { error: 'no such call' });
  let body = '';
  req.setEncoding('utf8');
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    let object;
    try {
      object = JSON.parse(body);
    } catch (e) {
      return answer(400, { error: 'not JSON' });
    }
    answer(200, { result: call(object || {}) });
  });
});

const io = new Server(server);
io.on('connection', (socket) => {
  socket.on('creat_connection', (usertoken, username) => {
    socket.data.username = username;
    sockets[username] = socket;
    kept.connections[username] = usertoken;
    console.log('connection', username, usertoken, socket.id);
  });
  socket.on('new_message_private', (data) => {
    const to = data && sockets[data.to];
    if (!to || socket.data.username === undefined) return;
    to.emit('new_message_private',
      { username: socket.data.username, message: data.message, icon: data.icon, sid: socket.id });
  });
  socket.on('disconnect', () => {
    if (sockets[socket.data.username] === socket) delete sockets[socket.data.username];
  });
});

const port = Number(process.env.PORT || 3002);
server.listen(port, '127.0.0.1', () => console.log(`stub server on http://127.0.0.1:${port}`));
